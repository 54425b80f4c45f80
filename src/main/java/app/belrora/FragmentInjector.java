package app.belrora;

/**
 * Component interface for the generated Hilt Fragment.
 */
public interface FragmentInjector {
    /**
     * Injects the dependencies through this injector.
     *
     * @param unsafeInstance Instance of {@code BelroRaFragment}.
     */
    void inject(BelroRaFragment unsafeInstance);
}
