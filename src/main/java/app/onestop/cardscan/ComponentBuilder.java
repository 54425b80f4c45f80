package app.onestop.cardscan;

/**
 * Hilt's entry point for OneStopCardScanFragment: InjectedFragment casts its fragment component to
 * this type and injects the fragment once, on its first attach.
 */
public interface ComponentBuilder {
    void inject(OneStopCardScanFragment fragment);
}
