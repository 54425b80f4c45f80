/*
 * Maps element and position indexes to their mirrored values in an ElementList, and adds
 * bulk-append and sort helpers for mutable collections.
 */
package app.collections2

import java.util.Collections
import java.util.Comparator

/**
 * Valid n runs from 0 to lastIndex. If lastIndex is 4, n=1 gives 3.
 */
fun reverseElementIndex(list: ElementList, n: Int): Int {
    if (0 > n || n > CollectionUtils.lastIndex(list)) {
        throw IndexOutOfBoundsException("Element index ${n} must be in range [" + "${IntProgression.fromClosedRange(0, CollectionUtils.lastIndex(list), 1)}" + "].")
    } else {
        return CollectionUtils.lastIndex(list) - n
    }
}

/**
 * n may equal size, so with size 5, n=0 gives 5.
 */
fun reversePositionIndex(list: ElementList, n: Int): Int {
    if (0 > n || n > list.size) {
        throw IndexOutOfBoundsException("Position index ${n} must be in range [" + "${IntProgression.fromClosedRange(0, list.size, 1)}" + "].")
    } else {
        return list.size - n
    }
}

fun <T: Any> MutableCollection<in T>.appendAll(elements: Iterable<T>) {
    if (elements is Collection<T>) {
        this.addAll(elements)
    } else {
        for (item in elements) {
            this.add(item)
        }
    }
}

/**
 * Lists with 0 or 1 elements skip the sort call.
 */
fun <T> MutableList<T>.sortList(comparator: Comparator<in T>) {
    if (this.size > 1) {
        Collections.sort(this, comparator)
    }
}
