/*
 * Component contract that injects dependencies into an OnestopErrorFragment.
 */
package app.onestop.error;

public interface FragmentInjector {
    void inject(OnestopErrorFragment fragment);
}
