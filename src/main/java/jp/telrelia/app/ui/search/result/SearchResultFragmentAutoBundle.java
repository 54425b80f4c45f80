/*
 * Passes one mandatory SearchCondition to SearchResultFragment. The Builder constructor stores it,
 * bind assigns it straight to the fragment's searchCondition field, and pack writes the getter's
 * value into saved state. Unlike the condition fragments, a missing key is an error.
 */
package jp.telrelia.app.ui.search.result;

import android.os.Bundle;

import jp.telrelia.app.model.search.condition.SearchCondition;

/**
 * This carries the required "searchCondition" key, which differs from the "searchedCondition" key
 * used by TelteVoFragment.
 */
public final class SearchResultFragmentAutoBundle {
  public static void bind(SearchResultFragment target) {
    // With g null nothing is bound and no exception is raised, so the required-key check applies
    // only once g is set.
    if (target.g == null) return;
    bind(target, target.g);
  }

  public static void bind(SearchResultFragment target, Bundle bundle) {
    // Only presence is checked: a key stored with a null value, as the Builder does for a null
    // argument, passes and assigns null.
    if (!bundle.containsKey("searchCondition")) {
      throw new IllegalStateException("searchCondition is required, but not found in the bundle.");
    }
    SearchCondition searchCondition_ = (SearchCondition) bundle.getSerializable("searchCondition");
    target.searchCondition = searchCondition_;
  }

  public static Builder builder(SearchCondition searchCondition) {
    return new Builder(searchCondition);
  }

  public static void pack(SearchResultFragment target, Bundle state) {
    target.getSearchCondition();
    // Written without a null check, so the key is always present in the saved Bundle and a later
    // bind does not throw.
    state.putSerializable("searchCondition", target.getSearchCondition());
  }

  public static final class Builder {
    public final Bundle mArguments = new Bundle();

    public Builder(SearchCondition searchCondition) {
      mArguments.putSerializable("searchCondition", searchCondition);
    }
  }
}
