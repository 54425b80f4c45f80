// Stand-in for Realm (io.realm:realm-android-library), which is served but cannot load on the JVM
// (no native library here). It keeps each configuration's objects in memory, shared by every
// instance opened on that configuration, with the members the app calls.
package io.realm

import android.content.Context
import java.io.Closeable

class Realm private constructor(val configuration: RealmConfiguration) : Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private val store: MutableMap<Class<*>, MutableList<RealmObject>> = stores.getOrPut(configuration.realmFileName) { mutableMapOf() }
    private var closed = false

    internal fun objects(clazz: Class<*>): MutableList<RealmObject> = synchronized(store) { store.getOrPut(clazz) { mutableListOf() } }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        check(!closed) { "This Realm instance has already been closed" }
        return RealmQuery(this, clazz)
    }

    fun executeTransaction(transaction: Transaction) {
        check(!closed) { "This Realm instance has already been closed" }
        synchronized(store) { transaction.execute(this) }
    }

    /** Stores the object (objects are kept as they are, so later changes to it are kept too). */
    fun insert(obj: RealmObject) {
        val list = objects(obj.javaClass)
        if (list.none { it === obj }) list.add(obj)
    }

    override fun close() {
        closed = true
    }

    companion object {
        private val stores = mutableMapOf<String, MutableMap<Class<*>, MutableList<RealmObject>>>()

        @JvmStatic
        fun init(context: Context) {
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = synchronized(stores) { Realm(configuration) }
    }
}
