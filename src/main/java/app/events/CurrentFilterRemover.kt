/*
 * Removes this timestamp from the store's donation id set and republishes the result; nothing
 * happens while the set is null.
 */
package app.events

class CurrentFilterRemover(val owner: AppStore, val timestamp: Long) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        p1 as Unit
        val original = owner.donationIdSet().value as Set<Long>?
        if (original != null) {
            val it = original - timestamp
            owner.donationIdSet().accept(it)
        }
        return Unit
    }
}
