// Stand-in for Realm's RealmList (Realm cannot load on the JVM): the list type of stored models'
// list fields, kept as a plain list.
package io.realm

class RealmList<E> : ArrayList<E>()
