package app.callbacks6;

/**
 * Hilt's entry point for BaseSearchFragment, which has nothing to inject.
 */
public interface FragmentInjectorC {
}
