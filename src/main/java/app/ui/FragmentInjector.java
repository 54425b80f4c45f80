/*
 * Component interface that BaseHiltFragment casts its generated component to, in order to inject
 * an ApiErrorDialogFragment.
 */
package app.ui;

public interface FragmentInjector {
    void inject(ApiErrorDialogFragment apiErrorDialogFragment);
}
