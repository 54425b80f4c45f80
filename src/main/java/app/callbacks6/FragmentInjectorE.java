package app.callbacks6;

/**
 * Hilt's entry point for SearchFragment: the fragment component injects it once, on attach.
 */
public interface FragmentInjectorE {
    void injectFragment(SearchFragment fragment);
}
