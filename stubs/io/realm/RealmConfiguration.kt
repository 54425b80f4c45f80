// Stand-in for Realm's RealmConfiguration (Realm cannot load on the JVM): names the store that the
// in-memory Realm stand-in opens, with its schema version and migration.
package io.realm

class RealmConfiguration private constructor(
    val realmFileName: String,
    val schemaVersion: Long,
    val migration: RealmMigration?
) {
    class Builder {
        private val name = "default.realm"
        private var version = 0L
        private var migration: RealmMigration? = null

        fun schemaVersion(version: Long) = apply { this.version = version }
        fun migration(migration: RealmMigration) = apply { this.migration = migration }
        fun build() = RealmConfiguration(name, version, migration)
    }
}
