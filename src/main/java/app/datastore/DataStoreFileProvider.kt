/*
 * Resolves the backing file for a DataStoreDelegate: for example, the name "settings" gives
 * filesDir/datastore/settings.preferences_pb.
 */
package app.datastore

import android.content.Context

import java.io.File

class DataStoreFileProvider(
    private val appContext: Context,
    private val store: DataStoreDelegate
) : () -> File {
    override fun invoke(): File =
        File(appContext.applicationContext.filesDir, "datastore/${store.name}.preferences_pb")
}
