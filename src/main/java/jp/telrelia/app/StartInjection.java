package jp.telrelia.app;

import androidx.fragment.app.Fragment;

import app.ui.actions.SearchFragment;
import app.ui.atokara.SettingsFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.telrelia.app.ui.main.manage.ManageFragment;
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment;
import jp.telrelia.app.ui.webview.WebViewFragment;

/**
 * Member injection for the start screens' fragments that have no Hilt base class (they called
 * dagger-android's AndroidSupportInjection, which this app's component does not serve): the
 * application's component fills their fields as the Hilt-based screens get theirs.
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

    public static void inject(WebViewFragment fragment) {
        component(fragment).injectWebViewFragment(fragment);
    }

    // Donation history tab (issue 9)

    public static void inject(app.rx.mapping.DonationHistoryFragment fragment) {
        component(fragment).injectDonationHistoryFragment(fragment);
    }

    public static void inject(app.donation.ui.DonationHistoryOtherFragment fragment) {
        component(fragment).injectDonationHistoryOtherFragment(fragment);
    }

    public static void inject(app.donation.history.OtherDonationHistoryPostingFragment fragment) {
        component(fragment).injectOtherDonationHistoryPostingFragment(fragment);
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
