/*
 * Handles a monthly calendar response by collecting each month's not-received total count,
 * appending those counts after the previously gathered list and passing the result, with the
 * captured deduction and month, to ZenneRoStore.dispatchDeductions. The counts keep the order of
 * the response's month list. The list given to the constructor is left unchanged and a new list is
 * built each time.
 */
package app.home.calendar;

import kotlin.collections.CollectionsKt;
import app.common.UnitValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.telrelia.app.model.home.HomeDeductionInterface;
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseInterface;
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseMonthInterface;

import kotlin.jvm.functions.Function1;

import org.threeten.bp.YearMonth;

public final class MonthlyCountsAction implements Function1 {

    public final HomeDeductionInterface deduction;
    public final List list;
    public final ZenneRoStore presenter;
    public final YearMonth yearMonth;

    public MonthlyCountsAction(ZenneRoStore presenter, List list, HomeDeductionInterface deduction, YearMonth yearMonth) {
        this.deduction = deduction;
        this.list = list;
        this.presenter = presenter;
        this.yearMonth = yearMonth;
    }

    @Override
    public final Object invoke(Object p1) {
        MonthlyCalendarResponseInterface response = (MonthlyCalendarResponseInterface) p1;
        Collection previous = (Collection) this.list;
        // The month list is cast to an Iterable of month entries; each element must be a
        // MonthlyCalendarResponseMonthInterface or the loop throws ClassCastException.
        Iterable<MonthlyCalendarResponseMonthInterface> months = (Iterable) response.getMonthList();
        // Collect the not-received count of every month in the response
        ArrayList counts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(months, 10));
        // The capacity above is the month list's size when it is a Collection, otherwise 10.
        for (MonthlyCalendarResponseMonthInterface month : months) {
            counts.add(Integer.valueOf(month.getNotReceivedTotalCount()));
        }
        // The previous entries come first, then the new counts: previous [3, 1] and months with
        // counts 2 and 0 give [3, 1, 2, 0]; an empty month list gives a copy of previous.
        ArrayList list = new ArrayList(CollectionsKt.plus(previous, counts));
        YearMonth yearMonth = this.yearMonth;
        HomeDeductionInterface deduction = this.deduction;
        // The combined list and the deduction from the earlier step go to the store together.
        ZenneRoStore.dispatchDeductions(presenter, list, deduction, yearMonth);
        return UnitValue.INSTANCE;
    }
}
