/*
 * Injects a TutorialStepFragment2; InjectedSettingsFragment calls it during attach.
 */
package app.onboarding;

public interface SettingsFragmentInjector {
    void injectView(TutorialStepFragment2 fragment);
}
