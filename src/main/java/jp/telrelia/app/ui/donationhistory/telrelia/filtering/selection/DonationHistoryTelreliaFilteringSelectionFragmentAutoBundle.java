/*
 * Copies the optional filtering definition of a DonationHistoryTelreliaFilteringSelectionFragment
 * between the fragment and a Bundle. pack writes it into saved state, and the two bind overloads
 * read it back, either from the fragment's own arguments or from a given bundle.
 */
package jp.telrelia.app.ui.donationhistory.telrelia.filtering.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;

import filtering.FilteringDefinition;

// Binds and packs the arguments of `DonationHistoryTelreliaFilteringSelectionFragment`.
public final class DonationHistoryTelreliaFilteringSelectionFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Starts with an empty mBundle, because the definition is optional and nothing is required up
   * front.
   */
  public static final class Builder {
    public final Bundle mBundle = new Bundle();
  }

  public static void pack(@NonNull DonationHistoryTelreliaFilteringSelectionFragment target,
      @NonNull Bundle state) {
    if (target.getDefinition() != null) {
      state.putSerializable("definition", target.getDefinition());
    }
  }

  public static void bind(@NonNull DonationHistoryTelreliaFilteringSelectionFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull DonationHistoryTelreliaFilteringSelectionFragment target,
      @NonNull Bundle bundle) {
    if (bundle.containsKey("definition")) {
      FilteringDefinition definition = (FilteringDefinition) bundle.getSerializable("definition");
      target.setDefinition(definition);
    }
  }
}
