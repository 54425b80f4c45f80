/*
 * An ArrayList of ListEntry whose lookup and remove-by-object overrides reject any argument that
 * is not a ListEntry up front. In that case contains and remove return false, and indexOf and
 * lastIndexOf return -1.
 */
package app.graph;

import java.util.ArrayList;

public final class ItemList extends ArrayList<ListEntry> implements EntryList {

    public ItemList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final boolean contains(Object value) {
        // Null fails instanceof, so contains(null) is false even after a null was added.
        return (value instanceof ListEntry) && super.contains((ListEntry) value);
    }

    @Override
    public final int indexOf(Object value) {
        return (value instanceof ListEntry) ? super.indexOf((ListEntry) value) : -1;
    }

    @Override
    public final int lastIndexOf(Object value) {
        return (value instanceof ListEntry) ? super.lastIndexOf((ListEntry) value) : -1;
    }

    @Override
    public final boolean remove(Object value) {
        return (value instanceof ListEntry) && super.remove((ListEntry) value);
    }
}
