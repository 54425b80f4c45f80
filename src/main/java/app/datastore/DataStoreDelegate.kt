/*
 * Lazily builds one preferences DataStore per delegate and serves it as a read-only property
 * delegate on a Context. The first getValue call combines the name-based file producer, the
 * serializer or a no-op corruption handler, a migration initializer and the scope into a
 * SingleProcessDataStore. It then caches the wrapped store, and every later call returns that
 * cached store.
 */
package app.datastore

import kotlinx.coroutines.CoroutineScope

import android.content.Context

import kotlin.reflect.KProperty

import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer as MigrationInitializer
import androidx.datastore.core.SingleProcessDataStore

import app.datasource.NoOpCorruptionHandler
import app.datasource.ProducedDataSource

import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import w0.PreferencesFileProducer

class DataStoreDelegate(
    val name: String,
    val serializer: ProducedDataSource<Preferences>?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope
) {

    private val lock = Any()

    @Volatile
    private var instance: PreferenceDataStore? = null

    /**
     * Double-checked locking: once the store is built, the volatile read skips the lock. The
     * re-check inside synchronized keeps two racing first callers from each building a store over
     * the same file.
     */
    operator fun getValue(thisRef: Context, property: KProperty<*>): PreferenceDataStore = instance ?: synchronized(lock) {
        if (instance == null) {
            val applicationContext = thisRef.applicationContext
            val actualSerializer = serializer

            val migrations = produceMigrations(applicationContext)
            val storeScope = scope
            // The provider reads this delegate's name, so the file is
            // datastore/<name>.preferences_pb under the application files directory.
            val produceFile = DataStoreFileProvider(applicationContext, this)
            val delegateDataFactory = PreferencesFileProducer(produceFile)

            // When no serializer is given, corrupt data is handled by a NoOpCorruptionHandler
            // instead.
            val actualHandler: CorruptionHandler<Preferences> = actualSerializer ?: NoOpCorruptionHandler()
            val watchHandler = listOf(MigrationInitializer(migrations, null))
            val delegateDataStore = SingleProcessDataStore(delegateDataFactory, watchHandler, actualHandler, storeScope)
            instance = PreferenceDataStore(delegateDataStore)
        }
        instance!!
    }
}
