package app.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.dialog.BaseActivity;

import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity;
import jp.telrelia.app.ui.tutorial.TermsOfUseActivity;

/**
 * Runs member injection once for its target; kind 0 means an InjectedActivity, and any other kind
 * does nothing.
 */
public final class InjectionCallback implements OnContextAvailableListener {
    public final BaseActivity target;
    public final int kind;

    public InjectionCallback(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // A target of the wrong type for its kind fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                InjectedActivity termsHost = (InjectedActivity) this.target;
                // The injected flag makes a second call do nothing.
                if (!termsHost.injected) {
                    termsHost.injected = true;
                    // The terms screen has no members to inject; only the component and activity types are checked.
                    TermsOfUseInjector injector = (TermsOfUseInjector) termsHost.generatedComponent();
                    TermsOfUseActivity termsActivity = (TermsOfUseActivity) termsHost;
                }
                return;
        }
    }
}
