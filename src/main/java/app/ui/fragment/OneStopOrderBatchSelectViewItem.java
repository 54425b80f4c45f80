/*
 * Immutable view state for batch selection: a loading flag, a selected count and a hasSelection
 * value derived from them.
 */
package app.ui.fragment;

/**
 * View state for the one-stop order batch selection.
 */
public final class OneStopOrderBatchSelectViewItem {
    public final boolean isLoading;

    public final int selectedOrderCount;

    /** True when not loading and at least one order is selected. */
    public final boolean hasSelection;

    public OneStopOrderBatchSelectViewItem(boolean isLoading, int selectedOrderCount) {
        this.isLoading = isLoading;
        this.selectedOrderCount = selectedOrderCount;
        // For example, (false, 3) gives true, while (true, 3) and (false, 0) give false.
        this.hasSelection = !isLoading && selectedOrderCount > 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneStopOrderBatchSelectViewItem)) {
            return false;
        }
        OneStopOrderBatchSelectViewItem that = (OneStopOrderBatchSelectViewItem) other;
        // Only the two constructor inputs are compared, because hasSelection follows from them.
        if (this.isLoading != that.isLoading) {
            return false;
        }
        if (this.selectedOrderCount != that.selectedOrderCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both compared fields, so equal items get equal hashes.
        return Integer.hashCode(this.selectedOrderCount) + (Boolean.hashCode(this.isLoading) * 31);
    }

    @Override
    public final String toString() {
        return "OneStopOrderBatchSelectViewItem(isLoading=" + this.isLoading + ", selectedOrderCount=" + this.selectedOrderCount + ")";
    }
}
