/*
 * Boolean property delegate: read returns getBoolean under resolveKey(), falling back to
 * defaultValue when the key is absent. write casts edit() to StoreEditor, which throws if it is
 * another type, and passes the put and the commit flag to commitOrApply.
 */
package preference

import app.prefs.PreferenceStore
import app.util.DisplayUtils
import kotlin.reflect.KProperty

class BooleanPreference(private val key: String?, private val defaultValue: Boolean, private val commit: Boolean) : PreferenceProperty<Boolean>() {

    override fun keyName(): String? {
        return key
    }

    override fun read(property: KProperty<*>, preference: PreferenceStore): Boolean {
        return preference.preferences.getBoolean(resolveKey(), defaultValue)
    }

    override fun write(property: KProperty<*>, value: Boolean, preference: PreferenceStore) {
        DisplayUtils.commitOrApply((preference.edit() as PreferenceStore.StoreEditor).editor.putBoolean(resolveKey(), value), commit)
    }
}
