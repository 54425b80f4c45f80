/*
 * Orders Map entries chronologically by their YearMonth keys, ignoring the values; a key that is
 * not a YearMonth makes compare throw ClassCastException.
 */
package app.calendar.listeners;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

import org.threeten.bp.Month;
import org.threeten.bp.YearMonth;

public final class YearMonthComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Compare the entries by their YearMonth keys
        Map.Entry firstEntry = (Map.Entry) first;
        YearMonth month1 = (YearMonth) firstEntry.getKey();
        // Rebuilt from year and month number only, so the year decides first; within one year,
        // month 3 sorts before month 11.
        YearMonth firstMonth = YearMonth.of(month1.getYear(), Month.of(month1.getMonth().getValue()));
        Map.Entry secondEntry = (Map.Entry) second;
        YearMonth month2 = (YearMonth) secondEntry.getKey();
        YearMonth secondYearMonth = YearMonth.of(month2.getYear(), month2.getMonth().getValue());

        // Return compareValues result
        return ComparisonsKt.compareValues(firstMonth, secondYearMonth);
    }
}
