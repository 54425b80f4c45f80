/*
 * Moves an optional condition item, a layer number and an optional searched condition between a
 * Bundle and SearchDelivSelectDateSettingFragment. bind applies only the keys present in the
 * Bundle, and pack writes back the current values, skipping null objects, so the two round-trip
 * through saved state.
 */
package jp.telrelia.app.ui.search.condition;

import android.os.Bundle;

import jp.telrelia.app.model.search.condition.SearchCondition;
import jp.telrelia.app.model.search.SearchConditionItem;

public final class SearchDelivSelectDateSettingFragmentAutoBundle {
  public static void bind(SearchDelivSelectDateSettingFragment target) {
    if (target.g == null) return;
    bind(target, target.g);
  }

  /**
   * A cast failure occurs if a key holds a Serializable of another type than the one expected.
   */
  public static void bind(SearchDelivSelectDateSettingFragment target, Bundle bundle) {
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

  public static void pack(SearchDelivSelectDateSettingFragment target, Bundle state) {
    if (target.getCondition() != null) {
      state.putSerializable("condition", target.getCondition());
    }
    // Always written, so a Bundle produced here always makes bind call setLayerNumber.
    state.putInt("layerNumber", target.getLayerNumber());
    if (target.getSearchedCondition() != null) {
      state.putSerializable("searchedCondition", target.getSearchedCondition());
    }
  }

  public static final class Builder {
    /**
     * Starts empty, and this Builder declares no setters or build method, so entries can only be
     * added by writing to this Bundle directly.
     */
    public final Bundle mArguments = new Bundle();
  }
}
