/*
 * Carries the required reviewOwnProductItem, stored as a Serializable, between a BelroRaActivity
 * and its launch Intent or a Bundle: Builder stores it in a new Bundle, bind reads the extras into
 * the activity's field, and pack writes the field back.
 */
package jp.telrelia.app.ui.review.posting;

import android.content.Intent;
import android.os.Bundle;

import jp.telrelia.app.model.review.ReviewOwnProductItemInterface;

/**
 * Same key and contract as the dialog's bundle, but read from Intent extras for
 * BelroRaActivity.
 */
public final class BelroRaActivityAutoBundle {
  public static void bind(BelroRaActivity target, Intent intent_) {
    // With no extras at all nothing is read and nothing is thrown, so the field keeps its prior
    // value.
    if (intent_.getExtras() != null) {
      bind(target, intent_.getExtras());
    }
  }

  public static void bind(BelroRaActivity target, Bundle bundle_) {
    if (!bundle_.containsKey("reviewOwnProductItem")) {
      throw new IllegalStateException("reviewOwnProductItem is required, but not found in the bundle.");
    }
    target.reviewOwnProductItem = (ReviewOwnProductItemInterface) bundle_.getSerializable("reviewOwnProductItem");
  }

  public static void pack(BelroRaActivity source, Bundle bundle_) {
    bundle_.putSerializable("reviewOwnProductItem", source.reviewOwnProductItem);
  }

  public static Builder builder(ReviewOwnProductItemInterface reviewOwnProductItem) {
    return new Builder(reviewOwnProductItem);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(ReviewOwnProductItemInterface reviewOwnProductItem) {
      mBundle.putSerializable("reviewOwnProductItem", reviewOwnProductItem);
    }
  }
}
