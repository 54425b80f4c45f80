/*
 * Turns a finished Slidr swipe on the order status screen into a back press on the fragment's
 * activity, so swiping away leaves the screen as the back key would.
 */
package app.ui.fragment2;

public final class SwipeBackListener extends com.r0adkll.slidr.model.SlidrListenerAdapter {
    public final OneStopOrderStatusFragment fragment;

    public SwipeBackListener(OneStopOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onSlideClosed() {
        androidx.activity.ComponentActivity activity = this.fragment.getActivity();
        // Does nothing when no activity is returned, for example after detach.
        if (activity != null) {
            activity.onBackPressed();
        }
        return true;
    }
}
