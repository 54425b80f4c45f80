package app.ui.fragment;

/**
 * Injector used by {@link InjectableFragment} to inject the fragment once it is attached.
 */
public interface FragmentInjector {
    /**
     * InjectableFragment calls this at most once per fragment, guarded by its injected flag.
     */
    void injectFragment(OneStopOrderFragment fragment);
}
