/*
 * Gives map entry-set views membership and removal by casting to MapEntrySet and delegating to its
 * storage. Removal checks mutability first, then removes only when the key is found and its stored
 * value equals the entry's value.
 */
package app.mapset

import app.collections2.CollectionBase

internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, out K, out V> : CollectionBase<E>() {

    // The backing storage is held by the MapEntrySet subclass.
    override fun contains(element: E): Boolean {
        return (this as MapEntrySet<K, V>).storage.containsEntry(element)
    }

    override fun remove(element: E): Boolean {
        val primeTable = (this as MapEntrySet<K, V>).storage
        primeTable.checkIsMutable()

        val index = primeTable.findKeyIndex(element.key)
        if (index >= 0
            && primeTable.values!![index] == element.value
        ) {
            primeTable.removeAt(index)
            return true
        }
        return false
    }
}
