/*
 * Component contract HiltBaseFragment casts to, injecting a HelpDialogFragment on first attach.
 */
package app.calendar.listeners;

public interface SettingsFragmentInjector {

    void inject(HelpDialogFragment fragment);

}
