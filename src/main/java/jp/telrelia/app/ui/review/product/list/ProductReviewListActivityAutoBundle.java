/*
 * Carries a required product id between an Intent or Bundle and ProductReviewListActivity. builder
 * stores the id in a new Bundle, bind reads it back into the activity, and pack writes the
 * activity's current id into a saved-state Bundle under the same key.
 */
package jp.telrelia.app.ui.review.product.list;

import android.content.Intent;
import android.os.Bundle;

public final class ProductReviewListActivityAutoBundle {
  public static void bind(ProductReviewListActivity target, Intent intent) {
    // An intent without extras returns early, so setProductId is not called and no exception is
    // thrown.
    if (intent.getExtras() == null) return;
    bind(target, intent.getExtras());
  }

  public static void bind(ProductReviewListActivity target, Bundle bundle) {
    if (!bundle.containsKey("productId")) {
      throw new IllegalStateException("productId is required, but not found in the bundle.");
    }
    target.setProductId(bundle.getLong("productId"));
  }

  public static Builder builder(long productId) {
    return new Builder(productId);
  }

  public static void pack(ProductReviewListActivity target, Bundle state) {
    state.putLong("productId", target.getProductId());
  }

  public static final class Builder {
    public final Bundle mArguments = new Bundle();

    public Builder(long productId) {
      mArguments.putLong("productId", productId);
    }
  }
}
