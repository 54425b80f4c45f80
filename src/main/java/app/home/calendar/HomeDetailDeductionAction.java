/*
 * Success handler for the home detail request, paired with DeductionErrorAction: it takes the
 * deduction out of the response's detail and hands it, with the items and month captured at
 * construction, to ZenneRoStore.loadDeductions. Both handlers end in the same call, so loading
 * goes on whether or not the request succeeded.
 */
package app.home.calendar;

import app.common.UnitValue;

import java.util.List;

import jp.telrelia.app.model.home.HomeDeductionInterface;
import jp.telrelia.app.model.home.HomeDetailInterface;
import jp.telrelia.app.model.home.HomeResponseInterface;

import kotlin.jvm.functions.Function1;

import org.threeten.bp.YearMonth;

public final class HomeDetailDeductionAction implements Function1 {

    public final List items;
    public final YearMonth yearMonth;
    public final ZenneRoStore presenter;

    public HomeDetailDeductionAction(List items, YearMonth yearMonth, ZenneRoStore presenter) {
        this.items = items;
        this.yearMonth = yearMonth;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1) {
        HomeResponseInterface response = (HomeResponseInterface) p1;
        java.util.List items = this.items;
        YearMonth yearMonth = this.yearMonth;
        ZenneRoStore presenter = this.presenter;
        HomeDetailInterface detail = response.getDetail();
        // A response without detail gives a null deduction, the same value the error path passes.
        HomeDeductionInterface deduction = detail != null ? detail.getDeduction() : null;
        ZenneRoStore.loadDeductions(presenter, items, deduction, yearMonth);
        // Returns the Unit instance because a Function1 must return a value.
        return UnitValue.INSTANCE;
    }
}
