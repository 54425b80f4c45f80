package app.model.shipping;

import java.util.Comparator;

import org.threeten.bp.YearMonth;

public final class YearMonthComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // Builds a YearMonth from each item's year and month. YearMonth.of throws DateTimeException
      // for a month outside 1 to 12. Non-MonthViewItem arguments fail the cast.
      return t4.b_2.e(YearMonth.of(((ZenneRoViewItem.MonthViewItem) first).year, ((ZenneRoViewItem.MonthViewItem) first).month), YearMonth.of(((ZenneRoViewItem.MonthViewItem) second).year, ((ZenneRoViewItem.MonthViewItem) second).month));
   }
}
