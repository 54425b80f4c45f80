/*
 * A LazyList whose isEmpty reports false without consulting the computation at all.
 */
package collections.lazy

import model.ListItem
import storage.StorageManager

class NeverEmptyLazyList(storageManager: StorageManager, computation: () -> List<ListItem>) : LazyList(storageManager, computation) {

    override fun isEmpty(): Boolean = false
}
