/*
 * Carries an optional condition item, a layer number and an optional previously searched condition
 * between a Bundle and SearchCategoryFragment. Builder setters chain into one Bundle that build
 * attaches as a new fragment's arguments. bind copies each present key back through the fragment's
 * setters, and pack writes the current values out again under the same keys.
 */
package jp.telrelia.app.ui.search.condition;

import android.os.Bundle;

import jp.telrelia.app.model.search.condition.SearchCondition;
import jp.telrelia.app.model.search.SearchConditionItem;

public final class SearchCategoryFragmentAutoBundle {
  public static void bind(SearchCategoryFragment target) {
    if (target.g == null) return;
    bind(target, target.g);
  }

  public static void bind(SearchCategoryFragment target, Bundle bundle) {
    if (bundle.containsKey("condition")) {
      target.setCondition((SearchConditionItem) bundle.getSerializable("condition"));
    }
    if (bundle.containsKey("layerNumber")) {
      target.setLayerNumber(bundle.getInt("layerNumber"));
    }
    if (bundle.containsKey("searchedCondition")) {
      target.setSearchedCondition((SearchCondition) bundle.getSerializable("searchedCondition"));
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static void pack(SearchCategoryFragment target, Bundle state) {
    // A null condition leaves the key out, so restoring from this Bundle does not overwrite the
    // fragment's condition with null.
    if (target.getCondition() != null) {
      state.putSerializable("condition", target.getCondition());
    }
    state.putInt("layerNumber", target.getLayerNumber());
    if (target.getSearchedCondition() != null) {
      state.putSerializable("searchedCondition", target.getSearchedCondition());
    }
  }

  public static final class Builder {
    public final Bundle mArguments = new Bundle();

    public Builder condition(SearchConditionItem condition) {
      // A null argument adds no key, so bind later skips setCondition for it.
      if (condition != null) {
        mArguments.putSerializable("condition", condition);
      }
      return this;
    }

    public Builder layerNumber(int layerNumber) {
      // Stored unconditionally, and a second call replaces the first value because Bundle keys are
      // unique.
      mArguments.putInt("layerNumber", layerNumber);
      return this;
    }

    public Builder searchedCondition(SearchCondition searchedCondition) {
      if (searchedCondition != null) {
        mArguments.putSerializable("searchedCondition", searchedCondition);
      }
      return this;
    }

    public SearchCategoryFragment build() {
      // Each call creates a new fragment and gives it this builder's mArguments.
      SearchCategoryFragment fragment = new SearchCategoryFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}
