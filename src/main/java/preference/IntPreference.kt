/*
 * Int property delegate that reads with getInt under resolveKey() and falls back to defaultValue
 * when the key is absent. Unlike BooleanPreference, the constructor takes defaultValue before key.
 * Writes go through the same StoreEditor cast and commitOrApply path.
 */
package preference

import app.prefs.PreferenceStore
import app.util.DisplayUtils
import kotlin.reflect.KProperty

class IntPreference(private val defaultValue: Int, private val key: String?, private val commit: Boolean) : PreferenceProperty<Int>() {

    override fun keyName(): String? {
        return key
    }

    override fun read(property: KProperty<*>, preference: PreferenceStore): Int {
        return preference.preferences.getInt(resolveKey(), defaultValue)
    }

    override fun write(property: KProperty<*>, value: Int, preference: PreferenceStore) {
        DisplayUtils.commitOrApply((preference.edit() as PreferenceStore.StoreEditor).editor.putInt(resolveKey(), value), commit)
    }
}
