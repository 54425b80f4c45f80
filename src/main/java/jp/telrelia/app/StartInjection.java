package jp.telrelia.app;

import androidx.fragment.app.Fragment;

import app.ui.actions.SearchFragment;
import app.ui.atokara.SettingsFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.telrelia.app.ui.main.manage.ManageFragment;
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment;
import jp.telrelia.app.ui.webview.WebViewFragment;
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity;
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity;
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;
import jp.telrelia.app.ui.registration.RegistrationActivity;

/**
 * Member injection for the start screens' fragments that have no Hilt base class (they called
 * dagger-android's AndroidSupportInjection, which this app's component does not serve): the
 * application's component fills their fields as the Hilt-based screens get theirs. The same for the
 * account and Atokara menu activities without a Hilt base (dagger-android's AndroidInjection).
 */
public final class StartInjection {
    private StartInjection() {
    }

    private static DaggerTelreliaAppComponent component(Fragment fragment) {
        return (DaggerTelreliaAppComponent) ((GeneratedComponentManager<?>) fragment.requireContext().getApplicationContext()).generatedComponent();
    }

    public static void inject(SettingsFragment fragment) {
        component(fragment).injectSettingsFragment(fragment);
    }

    public static void inject(SearchFragment fragment) {
        component(fragment).injectSearchFragment(fragment);
    }

    public static void inject(ManageFragment fragment) {
        component(fragment).injectManageFragment(fragment);
    }

    public static void inject(ManageOneStopFragment fragment) {
        component(fragment).injectManageOneStopFragment(fragment);
    }

    /** The withholding-slip camera; it called dagger-android's AndroidInjection. */
    public static void inject(jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity activity) {
        ((DaggerTelreliaAppComponent) ((GeneratedComponentManager<?>) activity.getApplicationContext()).generatedComponent())
                .injectDetectWithholdingSlipActivity(activity);
    }

    public static void inject(WebViewFragment fragment) {
        component(fragment).injectWebViewFragment(fragment);
    }

    // web and account: activities without a Hilt base

    private static DaggerTelreliaAppComponent component(android.app.Activity activity) {
        return (DaggerTelreliaAppComponent) ((GeneratedComponentManager<?>) activity.getApplicationContext()).generatedComponent();
    }

    public static void inject(RegistrationActivity activity) {
        component(activity).injectRegistrationActivity(activity);
    }

    public static void inject(MailRegistrationSuccessActivity activity) {
        component(activity).injectMailRegistrationSuccessActivity(activity);
    }

    public static void inject(MailRegistrationCompleteActivity activity) {
        component(activity).injectMailRegistrationCompleteActivity(activity);
    }

    public static void inject(jp.telrelia.app.ui.common.SimpleDialogFragment fragment) {
        component(fragment).injectSimpleDialogFragment(fragment);
    }

    public static void inject(AtokaraMenuActivity activity) {
        component(activity).injectAtokaraMenuActivity(activity);
    }

    // Donation history tab

    public static void inject(app.rx.mapping.DonationHistoryFragment fragment) {
        component(fragment).injectDonationHistoryFragment(fragment);
    }

    public static void inject(app.donation.ui.DonationHistoryOtherFragment fragment) {
        component(fragment).injectDonationHistoryOtherFragment(fragment);
    }

    public static void inject(app.donation.history.OtherDonationHistoryPostingFragment fragment) {
        component(fragment).injectOtherDonationHistoryPostingFragment(fragment);
    }

    public static void inject(jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailFragment fragment) {
        component(fragment).injectDonationHistoryOtherDetailFragment(fragment);
    }

    // Reviews tab

    public static void inject(app.predicate.ReviewListFragment fragment) {
        component(fragment).injectReviewListFragment(fragment);
    }

    public static void inject(app.reviewhistory.ReviewHistoryFragment fragment) {
        component(fragment).injectReviewHistoryFragment(fragment);
    }

    /** The donation history's filter screen. */
    public static void inject(jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity activity) {
        component(activity).injectDonationHistoryTelreliaFilteringActivity(activity);
    }

    /** The review history's before-posting dialog: its screen-view log. */
    public static void inject(review.ReviewBeforePostingDialog dialog) {
        dialog.firebaseAnalyticsDispatcher = component(dialog).firebaseAnalyticsDispatcher();
    }

    /** The review posting's confirmation page: its screen-view log. */
    public static void inject(app.callbacks2.ReviewRegistrationFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = component(fragment).firebaseAnalyticsDispatcher();
    }

    /** The review posting's completion dialog: its screen-view log. */
    public static void inject(review.BelroRaCompleteDialog dialog) {
        dialog.firebaseAnalyticsDispatcher = component(dialog).firebaseAnalyticsDispatcher();
    }

    /** The review list's filter screen. */
    public static void inject(jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity activity) {
        activity.firebaseAnalyticsDispatcher = component(activity).firebaseAnalyticsDispatcher();
    }

    /** Hilt's view model factory for an activity without a Hilt base, over the activity's own default one. */
    public static androidx.lifecycle.ViewModelProvider.Factory viewModelFactory(androidx.activity.ComponentActivity activity,
            androidx.lifecycle.ViewModelProvider.Factory delegate) {
        DaggerTelreliaAppComponent component = (DaggerTelreliaAppComponent) ((GeneratedComponentManager<?>) activity.getApplicationContext()).generatedComponent();
        return component.hiltViewModelFactory(activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null, delegate);
    }

    /** Hilt's view model factory for a fragment without a Hilt base, over the fragment's own default one. */
    public static androidx.lifecycle.ViewModelProvider.Factory viewModelFactory(Fragment fragment,
            androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return component(fragment).hiltViewModelFactory(fragment, fragment.getArguments(), delegate);
    }
}
