/*
 * Base for the typed preference delegates. bind records the property and registers this delegate
 * in pref.entries under the property's name. getValue and setValue forward to the subclass read
 * and write, using the holder's preferenceStore.
 */
package preference

import app.prefs.PreferenceHolder
import app.prefs.PreferenceStore
import jp.telrelia.app.util.Preference
import kotlin.reflect.KProperty

abstract class PreferenceProperty<T> {

    lateinit var property: KProperty<*>

    fun bind(pref: Preference, property: KProperty<*>) {
        this.property = property
        pref.entries.put(property.name, this)
    }

    fun resolveKey(): String {
        // The elvis only reads property when keyName() is null. In that case bind must have run
        // first, or the lateinit access throws UninitializedPropertyAccessException.
        return keyName() ?: property.name
    }

    abstract fun keyName(): String?

    abstract fun read(property: KProperty<*>, preference: PreferenceStore): T

    abstract fun write(property: KProperty<*>, value: T, preference: PreferenceStore)

    operator fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T {
        return read(property, thisRef.preferenceStore)
    }

    operator fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T) {
        write(property, value, thisRef.preferenceStore)
    }
}
