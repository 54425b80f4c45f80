/*
 * Injector used by GeneratedComponentDialogFragment to inject a OneStopOrderStatusFragment.
 */
package app.ui.fragment2;

public interface DialogFragmentInjector {
    void injectFragment(OneStopOrderStatusFragment fragment);
}
