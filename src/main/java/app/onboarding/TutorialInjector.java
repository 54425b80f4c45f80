/*
 * Injects a TermsFragment; InjectedFragment casts its component to this type on attach.
 */
package app.onboarding;

public interface TutorialInjector {
    void injectInto(TermsFragment fragment);
}
