/*
 * Contract the generated component is cast to so that InjectableSearchFragment can inject a
 * SearchResultFragment.
 */
package app.search.ui;

public interface SearchComponentInjector {
    void inject(SearchResultFragment searchResultFragment);
}
