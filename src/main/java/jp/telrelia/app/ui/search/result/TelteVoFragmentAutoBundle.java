/*
 * Passes one mandatory searched SearchCondition to TelteVoFragment. The Builder constructor puts
 * it in the Bundle, bind requires the key and assigns the field directly, and pack saves the
 * getter's value under the same key.
 */
package jp.telrelia.app.ui.search.result;

import android.os.Bundle;

import jp.telrelia.app.model.search.condition.SearchCondition;

public final class TelteVoFragmentAutoBundle {
  public static void bind(TelteVoFragment target) {
    if (target.g == null) return;
    bind(target, target.g);
  }

  public static void bind(TelteVoFragment target, Bundle bundle) {
    // Throws rather than leaving the field unset, so a fragment bound from a Bundle without this
    // key fails immediately.
    if (!bundle.containsKey("searchedCondition")) {
      throw new IllegalStateException("searchedCondition is required, but not found in the bundle.");
    }
    SearchCondition searchedCondition_ = (SearchCondition) bundle.getSerializable("searchedCondition");
    target.searchedCondition = searchedCondition_;
  }

  public static Builder builder(SearchCondition searchedCondition) {
    return new Builder(searchedCondition);
  }

  public static void pack(TelteVoFragment target, Bundle state) {
    target.getSearchedCondition();
    // Stored even when null, keeping the key present so rebinding from saved state passes the
    // check.
    state.putSerializable("searchedCondition", target.getSearchedCondition());
  }

  public static final class Builder {
    public final Bundle mArguments = new Bundle();

    public Builder(SearchCondition searchedCondition) {
      // A null argument is still stored as a key, so bind accepts it.
      mArguments.putSerializable("searchedCondition", searchedCondition);
    }
  }
}
