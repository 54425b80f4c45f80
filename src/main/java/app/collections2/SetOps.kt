package app.collections2

/**
 * Set helpers for the app store's id-set relays (selected ids, checked orders). Each returns a new
 * set and leaves its inputs as they are.
 */
object SetOps {
    /** Removes the id when the set holds it, adds it otherwise. */
    fun toggleId(set: Any, id: Any?): Set<Any?> {
        val current = set as Set<Any?>
        return if (id in current) current - id else current + id
    }

    fun removeId(set: Any, id: Any?): Set<Any?> = (set as Set<Any?>) - id

    fun plus(left: Set<*>, right: Set<*>): Set<Any?> = left + right

    fun mergeSets(left: Set<*>, right: Set<*>): Set<Any?> = left + right
}
