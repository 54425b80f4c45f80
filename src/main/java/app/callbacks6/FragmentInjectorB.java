package app.callbacks6;

/**
 * Hilt's entry point for NarrowedDeliveryTypeFragment: the fragment component injects it once, on attach.
 */
public interface FragmentInjectorB {
    void injectFragment(NarrowedDeliveryTypeFragment fragment);
}
