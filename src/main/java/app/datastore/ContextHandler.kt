/*
 * Supplies the DataStore migration list for a context and always returns an empty list, so no
 * migrations run.
 */
package app.datastore

import android.content.Context

import androidx.datastore.core.DataMigration

import androidx.datastore.preferences.core.Preferences

object ContextHandler : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context) = emptyList<DataMigration<Preferences>>()
}
