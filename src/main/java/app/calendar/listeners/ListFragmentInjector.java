/*
 * Component contract DetailBaseFragment casts to, injecting a MonthlyCalendarFragment on first
 * attach.
 */
package app.calendar.listeners;

public interface ListFragmentInjector {

    void inject(MonthlyCalendarFragment fragment);

}
