/*
 * String property delegate whose type forbids null. read falls back to the non-null defaultValue,
 * and requireNotNull turns any null result into an IllegalArgumentException instead of passing
 * null on. write stores through the same StoreEditor cast and commitOrApply path used by the other
 * delegates.
 */
package preference

import app.prefs.PreferenceStore
import app.util.DisplayUtils
import kotlin.reflect.KProperty

class NonNullStringPreference(private val defaultValue: String, private val key: String?, private val commit: Boolean) : PreferenceProperty<String>() {

    override fun keyName(): String? {
        return key
    }

    override fun read(property: KProperty<*>, preference: PreferenceStore): String {
        return requireNotNull(preference.preferences.getString(resolveKey(), defaultValue))
    }

    override fun write(property: KProperty<*>, value: String, preference: PreferenceStore) {
        DisplayUtils.commitOrApply((preference.edit() as PreferenceStore.StoreEditor).editor.putString(resolveKey(), value), commit)
    }
}
