/*
 * Moves two optional Serializable search values between a Bundle and SearchPaymentFragment. There
 * is no layer number here, unlike the other condition fragments. bind calls a setter only for keys
 * present, and pack stores only non-null values.
 */
package jp.telrelia.app.ui.search.condition;

import android.os.Bundle;

import jp.telrelia.app.model.search.condition.SearchCondition;
import jp.telrelia.app.model.search.SearchConditionItem;

public final class SearchPaymentFragmentAutoBundle {
  public static void bind(SearchPaymentFragment target) {
    if (target.g == null) return;
    bind(target, target.g);
  }

  public static void bind(SearchPaymentFragment target, Bundle bundle) {
    // A missing key is skipped rather than treated as an error, so an empty Bundle binds nothing.
    if (bundle.containsKey("condition")) {
      target.setCondition((SearchConditionItem) bundle.getSerializable("condition"));
    }
    if (bundle.containsKey("searchedCondition")) {
      target.setSearchedCondition((SearchCondition) bundle.getSerializable("searchedCondition"));
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static void pack(SearchPaymentFragment target, Bundle state) {
    if (target.getCondition() != null) {
      state.putSerializable("condition", target.getCondition());
    }
    // Skipping null keeps the key absent, which bind reads as "leave unchanged".
    if (target.getSearchedCondition() != null) {
      state.putSerializable("searchedCondition", target.getSearchedCondition());
    }
  }

  public static final class Builder {
    public final Bundle mArguments = new Bundle();
  }
}
