/*
 * Nullable string property delegate. read returns defaultValue, which may itself be null, when the
 * key is absent, and there is no null check. write accepts null and passes it straight to
 * putString through the same commitOrApply path.
 */
package preference

import app.prefs.PreferenceStore
import app.util.DisplayUtils
import kotlin.reflect.KProperty

class StringPreference(private val defaultValue: String?, private val key: String?, private val commit: Boolean) : PreferenceProperty<String?>() {

    override fun keyName(): String? {
        return key
    }

    override fun read(property: KProperty<*>, preference: PreferenceStore): String? {
        return preference.preferences.getString(resolveKey(), defaultValue)
    }

    override fun write(property: KProperty<*>, value: String?, preference: PreferenceStore) {
        DisplayUtils.commitOrApply((preference.edit() as PreferenceStore.StoreEditor).editor.putString(resolveKey(), value), commit)
    }
}
