/*
 * Builds a Realm configuration at schema version 6 with a migration that does nothing. It then
 * opens the Realm, or deletes and reopens it, and reports the outcome through the contract's
 * relay: false when the open succeeds, true when it fails.
 */
package app.realm

import app.di.BaseApplication
import app.events.HomeViewModelContract
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import io.realm.exceptions.RealmFileException
import java.io.File

class RealmStore(
        val context: BaseApplication,
        private val appStore: HomeViewModelContract) {

    val realm: RealmConfiguration

    init {
        // Realm.init has to run before the configuration builder is used.
        Realm.init(context)
        val config = RealmConfiguration.Builder()
        config.schemaVersion(6)
        config.migration(Holder.instance) //for migration
        this.realm = config.build()

    }

    private class Holder {
        companion object {
            /**
             * The migration ignores its arguments, so moving from an older schema version changes
             * no data.
             */
            val instance = RealmMigration { _, _, _ -> }
        }
    }

    fun resetRealm() {
        // Removes default.realm from the app's files directory and then opens the configuration
        // again. Only RealmFileException is caught; other errors propagate.
        val realmFile = File(context.filesDir, "default.realm")
        if (realmFile.exists()) {
            realmFile.delete()
        }
        try {
            Realm.getInstance(realm)
            appStore.realmOpenFailedRelay().accept(false)
        } catch (e: RealmFileException) {
            appStore.realmOpenFailedRelay().accept(true)
        }
    }

    fun openRealm() = try {
        // False is emitted before the open attempt, so a failed open emits false and then true.
        appStore.realmOpenFailedRelay().accept(false)
        Result.success(Realm.getInstance(realm))
    } catch (e: Exception) {
        appStore.realmOpenFailedRelay().accept(true)
        Result.failure(e)
    }

}
