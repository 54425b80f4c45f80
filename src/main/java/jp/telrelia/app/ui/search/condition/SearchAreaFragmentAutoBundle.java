/*
 * Carries three optional search arguments between a Bundle and SearchAreaFragment. The Builder
 * fills a Bundle and attaches it to a new fragment as its arguments. bind later copies each key
 * that is present back through the fragment's setters. pack writes the fragment's current values
 * into a saved-state Bundle under the same keys, so pack's output can be read again by bind.
 */
package jp.telrelia.app.ui.search.condition;

import android.os.Bundle;

import jp.telrelia.app.model.search.condition.SearchCondition;
import jp.telrelia.app.model.search.SearchConditionItem;

public final class SearchAreaFragmentAutoBundle {
  public static void bind(SearchAreaFragment target) {
    if (target.g == null) return;
    bind(target, target.g);
  }

  public static void bind(SearchAreaFragment target, Bundle bundle) {
    // Each key is checked on its own, so an absent key skips that setter and the fragment keeps
    // whatever value it already had.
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

  public static void pack(SearchAreaFragment target, Bundle state) {
    // Null objects are not stored, so a later bind finds no key and leaves that property as it is.
    // layerNumber is a primitive and is always written.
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
      if (condition != null) {
        mArguments.putSerializable("condition", condition);
      }
      return this;
    }

    public Builder layerNumber(int layerNumber) {
      mArguments.putInt("layerNumber", layerNumber);
      return this;
    }

    public Builder searchedCondition(SearchCondition searchedCondition) {
      if (searchedCondition != null) {
        mArguments.putSerializable("searchedCondition", searchedCondition);
      }
      return this;
    }

    public SearchAreaFragment build() {
      SearchAreaFragment fragment = new SearchAreaFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}
