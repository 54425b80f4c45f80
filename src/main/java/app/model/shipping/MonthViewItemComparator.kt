package app.model.shipping

import app.model.shipping.ZenneRoAnnualViewItem.ZenneRoMonthViewItem

/** Orders the months of the annual calendar from the earliest to the latest. */
class MonthViewItemComparator : Comparator<ZenneRoMonthViewItem> {
    override fun compare(o1: ZenneRoMonthViewItem, o2: ZenneRoMonthViewItem): Int =
        compareValuesBy(o1, o2, { it.year }, { it.month })
}
