/*
 * Two-way mapping between Priority constants and small integer codes, built once in a static
 * initializer. The reverse SparseArray is filled from the forward HashMap, so the two always
 * agree. Both lookups throw on anything not in the table instead of returning a default.
 */
package app.priority;

import transport.Priority;

import android.util.SparseArray;

import com.google.android.gms.internal.measurement.U2_2;

import java.util.HashMap;

public final class PriorityMapping {

    public static final SparseArray<Priority> priorityByValue;

    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        valueByPriority = new HashMap<Priority, Integer>();
        // For example, toValue(HIGHEST) returns 2 and toPriority(1) returns VERY_LOW.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        priorityByValue = new SparseArray<Priority>();
        for (Priority priority : valueByPriority.keySet()) {
            // SparseArray.append is tuned for ascending keys but falls back to a normal put when
            // HashMap iteration gives a key out of order, so the result is the same either way.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }
    public static int toValue(Priority priority) {
        final Integer value = valueByPriority.get(priority);
        // A null priority also ends up here, because HashMap.get(null) returns null for this
        // table.
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority toPriority(int value) {
        final Priority priority = priorityByValue.get(value);
        // Any value other than 0, 1 or 2 throws IllegalArgumentException.
        if (priority == null) {
            throw new IllegalArgumentException(U2_2.b(value, "Unknown Priority for value "));
        }
        return priority;
    }
}
