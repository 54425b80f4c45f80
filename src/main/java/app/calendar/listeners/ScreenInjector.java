/*
 * Component contract FavoriteBaseFragment casts to, injecting a DeliveryCalendarDialogFragment on
 * first attach.
 */
package app.calendar.listeners;

public interface ScreenInjector {

    void inject(DeliveryCalendarDialogFragment fragment);

}
