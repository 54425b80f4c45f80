/*
 * Component contract ListBaseFragment casts to, injecting an AnnualCalendarFragment on first
 * attach.
 */
package app.calendar.listeners;

public interface SettingsInjector {

    void inject(AnnualCalendarFragment fragment);

}
