package app.search.ui;

/**
 * Component contract that InjectableFragment casts to in order to inject TelteVoFragment.
 */
public interface SearchFragmentInjector {
    void inject(TelteVoFragment telteVoFragment);
}
