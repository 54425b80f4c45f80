/*
 * Component contract OrderBaseFragment casts to, injecting an UnlistedOrderDialog on first attach.
 */
package app.calendar.listeners;

public interface ViewInjector {

    void inject(UnlistedOrderDialog fragment);

}
