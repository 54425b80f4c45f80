package app.callbacks6;

/**
 * Hilt's entry point for NarrowedPaymentFragment: the fragment component injects it once, on attach.
 */
public interface FragmentInjectorF {
    void injectFragment(NarrowedPaymentFragment fragment);
}
