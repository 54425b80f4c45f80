/*
 * Immutable value for one month entry: year, month, item count and a selection flag. Equality,
 * hashing and text all use all four fields.
 */
package app.model.shipping;

public final class ZenneRoSearchByMonthViewItem {
   public final int year;
   public final int month;
   public final int itemCount;
   public final boolean selected;

   /**
    * No range checks are made: any int year, month or count is accepted as given.
    */
   public ZenneRoSearchByMonthViewItem(int year, int month, int itemCount, boolean selected) {
      this.year = year;
      this.month = month;
      this.itemCount = itemCount;
      this.selected = selected;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order, and the first mismatch returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof ZenneRoSearchByMonthViewItem)) {
         return false;
      } else {
         if (this.year != ((ZenneRoSearchByMonthViewItem) other).year) {
            return false;
         } else if (this.month != ((ZenneRoSearchByMonthViewItem) other).month) {
            return false;
         } else if (this.itemCount != ((ZenneRoSearchByMonthViewItem) other).itemCount) {
            return false;
         } else {
            return this.selected == ((ZenneRoSearchByMonthViewItem) other).selected;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31 in declaration order, so equal items hash alike.
      // Example: year 2, month 3, count 0, unselected gives 2*31+3=65, then 65*31+0=2015, then
      // 2015*31+1237=63702, where 1237 is Boolean.hashCode(false).
      int hash = Integer.hashCode(this.year);
      hash = hash * 31 + Integer.hashCode(this.month);
      hash = hash * 31 + Integer.hashCode(this.itemCount);
      return hash * 31 + Boolean.hashCode(this.selected);
   }

   @Override
   public final String toString() {
      return "ZenneRoSearchByMonthViewItem(year=" + this.year + ", month=" + this.month + ", itemCount=" + this.itemCount + ", selected=" + this.selected + ")";
   }
}
