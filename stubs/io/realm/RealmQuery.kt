// Stand-in for Realm's RealmQuery (Realm cannot load on the JVM): sorts the objects the
// in-memory Realm stand-in keeps, reading fields by name.
package io.realm

class RealmQuery<E : RealmObject>(private val realm: Realm, private val clazz: Class<E>) {
    private val orders = mutableListOf<Pair<String, Sort>>()

    fun sort(field: String, order: Sort): RealmQuery<E> = apply { orders.add(field to order) }

    @Suppress("UNCHECKED_CAST")
    fun findAll(): RealmResults<E> {
        var list = realm.objects(clazz).toList()
        for ((field, order) in orders.reversed()) {
            val sorted = list.sortedWith(compareBy { RealmObject.read(it, field) as Comparable<Any>? })
            list = if (order == Sort.DESCENDING) sorted.reversed() else sorted
        }
        return RealmResults(realm, clazz, list as List<E>)
    }
}
