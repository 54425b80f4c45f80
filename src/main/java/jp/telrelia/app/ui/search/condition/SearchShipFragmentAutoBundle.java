/*
 * Moves a condition item, a layer number and a searched condition between a Bundle and
 * SearchShipFragment. bind calls a setter for each key found, and pack writes the current values
 * under the same keys. Null objects are left out, so they restore as "unchanged" rather than null.
 */
package jp.telrelia.app.ui.search.condition;

import android.os.Bundle;

import jp.telrelia.app.model.search.condition.SearchCondition;
import jp.telrelia.app.model.search.SearchConditionItem;

public final class SearchShipFragmentAutoBundle {
  public static void bind(SearchShipFragment target) {
    if (target.g == null) return;
    bind(target, target.g);
  }

  public static void bind(SearchShipFragment target, Bundle bundle) {
    if (bundle.containsKey("condition")) {
      target.setCondition((SearchConditionItem) bundle.getSerializable("condition"));
    }
    // getInt is only reached when the key exists, so a missing key cannot turn into a default 0
    // layer.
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

  public static void pack(SearchShipFragment target, Bundle state) {
    if (target.getCondition() != null) {
      state.putSerializable("condition", target.getCondition());
    }
    state.putInt("layerNumber", target.getLayerNumber());
    // Omitting null here pairs with bind's containsKey checks, so the round trip never passes null
    // to setSearchedCondition.
    if (target.getSearchedCondition() != null) {
      state.putSerializable("searchedCondition", target.getSearchedCondition());
    }
  }

  public static final class Builder {
    public final Bundle mArguments = new Bundle();
  }
}
