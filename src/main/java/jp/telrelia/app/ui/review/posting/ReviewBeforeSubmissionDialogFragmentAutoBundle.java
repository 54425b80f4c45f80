/*
 * Carries the required reviewOwnProductItem between a ReviewBeforeSubmissionDialogFragment and its
 * argument Bundle: Builder stores it as a Serializable, bind copies it into the fragment's field,
 * and pack writes that field back.
 */
package jp.telrelia.app.ui.review.posting;

import android.os.Bundle;

import jp.telrelia.app.model.review.ReviewOwnProductItemInterface;

public final class ReviewBeforeSubmissionDialogFragmentAutoBundle {
  public static void bind(ReviewBeforeSubmissionDialogFragment target) {
    Bundle extras = target.getArguments();
    // A fragment created without arguments skips binding entirely, so the required-key check
    // applies only when arguments exist.
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(ReviewBeforeSubmissionDialogFragment target, Bundle bundle_) {
    if (!bundle_.containsKey("reviewOwnProductItem")) {
      throw new IllegalStateException("reviewOwnProductItem is required, but not found in the bundle.");
    }
    target.reviewOwnProductItem = (ReviewOwnProductItemInterface) bundle_.getSerializable("reviewOwnProductItem");
  }

  public static void pack(ReviewBeforeSubmissionDialogFragment source, Bundle bundle_) {
    // The field is written even when null; bind then finds the key present and restores null
    // without throwing.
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
