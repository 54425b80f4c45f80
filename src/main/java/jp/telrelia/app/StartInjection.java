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

    /** The withholding-slip camera (issue 12); it called dagger-android's AndroidInjection. */
    public static void inject(jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity activity) {
        ((DaggerTelreliaAppComponent) ((GeneratedComponentManager<?>) activity.getApplicationContext()).generatedComponent())
                .injectDetectWithholdingSlipActivity(activity);
    }

    public static void inject(WebViewFragment fragment) {
        component(fragment).injectWebViewFragment(fragment);
    }
}
