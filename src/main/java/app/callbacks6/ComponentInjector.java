/*
 * Injection entry point InjectedFragmentD uses to inject a SearchConditionFragment.
 */
package app.callbacks6;

public interface ComponentInjector {
    void inject(SearchConditionFragment searchConditionFragment);
}
