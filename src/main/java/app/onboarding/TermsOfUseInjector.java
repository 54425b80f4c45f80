package app.onboarding;

/**
 * The terms-of-use activity's component as InjectionCallback sees it: the screen has no members to
 * inject.
 */
public interface TermsOfUseInjector {
}
