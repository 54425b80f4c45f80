// Stand-in for Realm's RealmMigration (Realm cannot load on the JVM): called when a stored schema
// version is older than the configuration's; the in-memory stand-in keeps no older versions.
package io.realm

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class DynamicRealm
