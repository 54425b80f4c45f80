/*
 * Lists consecutive integers from pageSize, read from an integer resource, up to baseMonth, which
 * is set to the current year and stays mutable.
 */
package app.model.calendar;

import kotlin.ranges.IntProgression;

import android.content.res.Resources;

import kotlin.collections.CollectionsKt;

import java.util.List;

import jp.telrelia.app.R;


import org.threeten.bp.LocalDate;

public final class DayNumbers {
    public final int pageSize;
    public int baseMonth;

    public DayNumbers(Resources resources) {
        this.pageSize = resources.getInteger(R.integer.calendar_num_page_week_num);
        baseMonth = LocalDate.now().getYear();
    }

    public List<Integer> listDays(){
        Object companion = IntProgression.Companion;
        // Inclusive with step 1: pageSize 3 and baseMonth 6 give [3, 4, 5, 6], and pageSize above
        // baseMonth gives an empty list.
        return CollectionsKt.toList(new IntProgression(pageSize, baseMonth,1));
    }

}
