/*
 * Orders month view items by date: each item's year and month become a YearMonth, and the two are
 * compared. Both arguments must be ZenneRoAnnualViewItem.ZenneRoMonthViewItem instances, or the
 * cast throws.
 */
package app.model.shipping;

import java.util.Comparator;

import org.threeten.bp.YearMonth;

public final class MonthViewItemComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return kotlin.comparisons.ComparisonsKt.compareValues(YearMonth.of(((ZenneRoAnnualViewItem.ZenneRoMonthViewItem) first).getYear(), ((ZenneRoAnnualViewItem.ZenneRoMonthViewItem) first).getMonth()), YearMonth.of(((ZenneRoAnnualViewItem.ZenneRoMonthViewItem) second).getYear(), ((ZenneRoAnnualViewItem.ZenneRoMonthViewItem) second).getMonth()));
   }
}
