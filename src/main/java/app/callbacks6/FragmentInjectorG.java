package app.callbacks6;

/**
 * Hilt's entry point for NarrowedDonationFragment: the fragment component injects it once, on attach.
 */
public interface FragmentInjectorG {
    void injectFragment(NarrowedDonationFragment fragment);
}
