/*
 * Carries a required shop id between a Bundle and ShopDetailBottomSheetDialogFragment. The Builder
 * stores it, bind checks for it and sets it, and pack saves the current id.
 */
package jp.telrelia.app.ui.shopdetail;

import android.os.Bundle;

public final class ShopDetailBottomSheetDialogFragmentAutoBundle {
  public static void bind(ShopDetailBottomSheetDialogFragment target) {
    if (target.g == null) return;
    bind(target, target.g);
  }

  public static void bind(ShopDetailBottomSheetDialogFragment target, Bundle bundle) {
    // The check comes first because getLong returns 0 for a missing key, which would otherwise be
    // set as a real shop id.
    if (!bundle.containsKey("shopId")) {
      throw new IllegalStateException("shopId is required, but not found in the bundle.");
    }
    target.setShopId(bundle.getLong("shopId"));
  }

  public static Builder builder(long shopId) {
    return new Builder(shopId);
  }

  public static void pack(ShopDetailBottomSheetDialogFragment target, Bundle state) {
    // Always written, so a Bundle from pack always satisfies bind's required check.
    state.putLong("shopId", target.getShopId());
  }

  public static final class Builder {
    public final Bundle mArguments = new Bundle();

    public Builder(long shopId) {
      mArguments.putLong("shopId", shopId);
    }
  }
}
