/*
 * Opens a TelteVoFragment when a view gains focus. If the owning fragment's back stack is empty,
 * it builds one whose arguments carry the current search condition and passes it to onSelected.
 */
package app.search.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.BaseFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchResultFragment fragment;

    public SearchFocusListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SearchResultFragment fragment = this.fragment;
            // With one or more back-stack entries, or when focus is lost, nothing happens.
            if (fragment.getFragmentManager().getBackStackEntryCount() == 0) {
                BaseFragment refineFragment = new TelteVoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("searchedCondition", fragment.getSearchCondition());
                refineFragment.setArguments(bundle);
                fragment.onSelected(refineFragment);
            }
        }
    }
}
