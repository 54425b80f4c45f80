// Stand-in for Realm's RealmObject (Realm cannot load on the JVM): the base class of the app's
// stored models; the in-memory Realm stand-in reads their fields by name.
package io.realm

abstract class RealmObject {
    companion object {
        internal fun read(obj: Any, field: String): Any? {
            var c: Class<*>? = obj.javaClass
            while (c != null) {
                c.declaredFields.firstOrNull { it.name == field }?.let { it.isAccessible = true; return it.get(obj) }
                c = c.superclass
            }
            throw IllegalArgumentException("Invalid field name: '$field'")
        }
    }
}
