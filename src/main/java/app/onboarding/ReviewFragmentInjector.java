/*
 * Component contract that injects a TutorialStepFragment; InjectedDialogFragment calls it from
 * onAttach.
 */
package app.onboarding;

public interface ReviewFragmentInjector {
    void injectFragment(TutorialStepFragment fragment);
}
