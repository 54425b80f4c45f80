// Stand-in for Realm's RealmFileException (Realm cannot load on the JVM): thrown when a Realm file
// cannot be opened.
package io.realm.exceptions

class RealmFileException(message: String) : RuntimeException(message)
