/*
 * Moves a condition item, a layer number and a searched condition between a Bundle and
 * SearchPriceFragment for arguments and saved state. bind sets only what the Bundle contains, and
 * pack writes the layer number always and the two objects only when they are non-null.
 */
package jp.telrelia.app.ui.search.condition;

import android.os.Bundle;

import jp.telrelia.app.model.search.condition.SearchCondition;
import jp.telrelia.app.model.search.SearchConditionItem;

public final class SearchPriceFragmentAutoBundle {
  public static void bind(SearchPriceFragment target) {
    if (target.g == null) return;
    bind(target, target.g);
  }

  public static void bind(SearchPriceFragment target, Bundle bundle) {
    // getSerializable result is cast directly, so a value of another type under this key fails
    // with a ClassCastException.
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

  public static void pack(SearchPriceFragment target, Bundle state) {
    if (target.getCondition() != null) {
      state.putSerializable("condition", target.getCondition());
    }
    // With no presence check on the primitive, every packed Bundle carries a layer number.
    state.putInt("layerNumber", target.getLayerNumber());
    if (target.getSearchedCondition() != null) {
      state.putSerializable("searchedCondition", target.getSearchedCondition());
    }
  }

  public static final class Builder {
    public final Bundle mArguments = new Bundle();
  }
}
