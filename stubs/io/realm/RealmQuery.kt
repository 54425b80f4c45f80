// Stand-in for Realm's RealmQuery (Realm cannot load on the JVM): sorts the objects the
// in-memory Realm stand-in keeps, reading fields by name.
package io.realm

class RealmQuery<E : RealmObject>(private val realm: Realm, private val clazz: Class<E>) {
    private val orders = mutableListOf<Pair<String, Sort>>()

    private val filters = mutableListOf<Pair<String, Any?>>()

    fun sort(field: String, order: Sort): RealmQuery<E> = apply { orders.add(field to order) }

    fun equalTo(field: String, value: String?): RealmQuery<E> = apply { filters.add(field to value) }

    @Suppress("UNCHECKED_CAST")
    fun findAll(): RealmResults<E> {
        var list = realm.objects(clazz).filter { o -> filters.all { (f, v) -> RealmObject.read(o, f) == v } }
        for ((field, order) in orders.reversed()) {
            val sorted = list.sortedWith(compareBy { RealmObject.read(it, field) as Comparable<Any>? })
            list = if (order == Sort.DESCENDING) sorted.reversed() else sorted
        }
        return RealmResults(realm, clazz, list as List<E>)
    }
}
