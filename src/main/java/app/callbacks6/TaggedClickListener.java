/*
 * Click listener whose construction-time kind decides both the target fragment's required type and
 * the action. 0 opens a new SearchMapFragment from a SearchFragment, and 1 shows
 * SearchMapHelpDialog over a SearchMapFragment. Any other value presses Back on the activity of a
 * OneStopOrderListFragment.
 */
package app.callbacks6;

import android.view.View;

import app.dialog.BaseFragment;
import app.onestop.orderlist.OneStopOrderListFragment;
import app.searchmap.SearchMapFragment;
import app.searchmap.SearchMapHelpDialog;

public final class TaggedClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseFragment target;

    public TaggedClickListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                SearchMapFragment sf = new SearchMapFragment();
                // A target of another type throws ClassCastException on click, not at
                // construction.
                SearchFragment searchFragment = (SearchFragment) this.target;
                searchFragment.openFragment(sf);
                return;
            case 1:
                SearchMapFragment searchMapFragment = (SearchMapFragment) this.target;
                new SearchMapHelpDialog().show(searchMapFragment.getChildFragmentManager(), null);
                return;
            default:
                OneStopOrderListFragment oneStopOrderListFragment = (OneStopOrderListFragment) this.target;
                // getActivity is null while the fragment is detached, so the click then does
                // nothing.
                androidx.activity.ComponentActivity activity = oneStopOrderListFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
