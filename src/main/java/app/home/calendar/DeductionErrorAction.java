/*
 * Error handler for a deduction request: on failure it still lets ZenneRoStore.loadDeductions
 * carry on with the stored items and month, passing no deduction.
 */
package app.home.calendar;

import app.common.UnitValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.threeten.bp.YearMonth;

public final class DeductionErrorAction implements Function1 {

    public final List items;
    public final YearMonth yearMonth;
    public final ZenneRoStore presenter;

    public DeductionErrorAction(List items, YearMonth yearMonth, ZenneRoStore presenter) {
        this.items = items;
        this.yearMonth = yearMonth;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast fails with ClassCastException if the argument is not a Throwable; the error
        // itself is not read further.
        Throwable errorResp = (Throwable) p1;
        YearMonth yearMonth = this.yearMonth;
        // Null takes the place of the deduction that HomeDetailDeductionAction would pass after a
        // successful response.
        ZenneRoStore.loadDeductions(presenter, items, null, yearMonth);
        return UnitValue.INSTANCE;
    }
}
