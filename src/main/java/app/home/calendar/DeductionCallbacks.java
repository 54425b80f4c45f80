/*
 * Declares view callbacks that show deduction messages, errors and selectable or order rows by id
 * and position, plus a helper that asks a ZenneRoStore to load monthly calendars for a date.
 */
package app.home.calendar;

import app.flux3.ViewCallbacks;

public interface DeductionCallbacks extends ViewCallbacks {

    void showMessage(long id, String message);

    void showError(long id, String message);

    void showSelection(long id, int position, String label, boolean selected);

    void showOrderSelection(long id, int position, String label, boolean selected);

    final class DeductionCallbackDefaults {
        public static void callWithDefaults(ZenneRoStore store, int year, int month, int day) {
            store.loadMonthlyCalendars(year, month, day, true, false);
        }
    }
}
