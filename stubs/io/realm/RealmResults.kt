// Stand-in for Realm's RealmResults (Realm cannot load on the JVM): a query's objects, which can
// be removed from the in-memory Realm stand-in.
package io.realm

class RealmResults<E : RealmObject> internal constructor(
    private val realm: Realm,
    private val clazz: Class<E>,
    private val items: List<E>
) : AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    fun sort(field: String, order: Sort): RealmResults<E> {
        val list = items.sortedWith(compareBy { RealmObject.read(it, field) as Comparable<Any>? })
        return RealmResults(realm, clazz, if (order == Sort.DESCENDING) list.reversed() else list)
    }

    fun deleteAllFromRealm(): Boolean {
        val stored = realm.objects(clazz)
        return stored.removeAll { o -> items.any { it === o } }
    }
}
