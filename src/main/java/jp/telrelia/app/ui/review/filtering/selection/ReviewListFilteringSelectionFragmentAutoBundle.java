/*
 * Carries an optional FilteringDefinition between a ReviewListFilteringSelectionFragment and its
 * argument Bundle; bind sets it only when the key is present, and pack writes it only when
 * non-null.
 */
package jp.telrelia.app.ui.review.filtering.selection;

import android.os.Bundle;

import filtering.FilteringDefinition;

public final class ReviewListFilteringSelectionFragmentAutoBundle {
  public static void bind(ReviewListFilteringSelectionFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(ReviewListFilteringSelectionFragment target, Bundle bundle_) {
    if (bundle_.containsKey("definition")) {
      target.setDefinition((FilteringDefinition) bundle_.getSerializable("definition"));
    }
  }

  public static void pack(ReviewListFilteringSelectionFragment source, Bundle bundle_) {
    if (source.getDefinition() != null) {
      bundle_.putSerializable("definition", source.getDefinition());
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    /**
     * With no required arguments the Bundle starts empty, and binding it leaves the definition as
     * it was.
     */
    public Builder() {
    }
  }
}
