/*
 * A list of cleaner items that create builds empty and clone copies into a new list.
 */
package tls.pinning;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import collection.BaseList;

public final class CleanerList extends BaseList<CleanerItem> {

    public static CleanerList create() {
        // The array is empty, so create always returns an empty list.
        CleanerItem[] initial = new CleanerItem[0];
        CleanerList list = new CleanerList();
        List items = Arrays.asList(initial);
        list.items.addAll(items);
        return list;
    }

    @Override
    public final CleanerList clone() {
        CleanerList copy = CleanerList.create();
        // The items are copied into a snapshot, then added to the new list; the element objects
        // are shared, not copied.
        List items = Collections.unmodifiableList(new ArrayList<>(this.items));
        copy.items.addAll(items);
        return copy;
    }
}
