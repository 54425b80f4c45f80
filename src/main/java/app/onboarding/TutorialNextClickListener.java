/*
 * Click handler that moves the host TutorialActivity on from the current step. It records the next
 * step on the activity and then turns its pager to that step's page. On API 33 and later the next
 * step is AppealForNotification on page 3; below that it is STEP3 on page 2. Each part looks up
 * the host again and is skipped if the host is missing or not a TutorialActivity.
 */
package app.onboarding;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import jp.telrelia.app.ui.tutorial.TutorialActivity;
import jp.telrelia.app.ui.tutorial.TutorialStep;

public final class TutorialNextClickListener implements View.OnClickListener {
    public final TutorialStepFragment2 fragment;

    public TutorialNextClickListener(TutorialStepFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The branch depends only on the running platform level, so one tutorial can show
        // different page sequences on different devices.
        if (Build.VERSION.SDK_INT >= 33) {
            FragmentActivity host = this.fragment.getActivity();
            // getActivity is null once the fragment is detached; instanceof is false for null, so
            // the step update is skipped rather than throwing.
            TutorialActivity activity = host instanceof TutorialActivity ? (TutorialActivity) host : null;
            if (activity != null) {
                activity.updateStep(TutorialStep.AppealForNotification);
            }

            // The host is looked up again for the pager, using the same null-safe check.
            FragmentActivity pagerHost = this.fragment.getActivity();
            activity = pagerHost instanceof TutorialActivity ? (TutorialActivity) pagerHost : null;
            if (activity != null) {
                // getPager may return null, and the page change is then skipped.
                ViewPager pager = activity.getPager();
                if (pager != null) {
                    // page of the AppealForNotification step
                    pager.setCurrentItem(3);
                }
            }
        } else {
            // Below API 33 the flow goes straight to STEP3, again only when a TutorialActivity
            // hosts the fragment.
            FragmentActivity host = this.fragment.getActivity();
            TutorialActivity activity = host instanceof TutorialActivity ? (TutorialActivity) host : null;
            if (activity != null) {
                activity.updateStep(TutorialStep.STEP3);
            }

            FragmentActivity pagerHost = this.fragment.getActivity();
            activity = pagerHost instanceof TutorialActivity ? (TutorialActivity) pagerHost : null;
            if (activity != null) {
                // A null pager leaves the current page unchanged.
                ViewPager pager = activity.getPager();
                if (pager != null) {
                    // page of the STEP3 step
                    pager.setCurrentItem(2);
                }
            }
        }

    }
}
