package app.callbacks6;

/**
 * Hilt's entry point for AreaChooserFragment: the fragment component injects it once, on attach.
 */
public interface FragmentInjectorA {
    void injectFragment(AreaChooserFragment fragment);
}
