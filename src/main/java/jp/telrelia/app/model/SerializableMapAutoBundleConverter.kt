/*
 * Lets AutoBundle carry a map with serializable keys and values as one Serializable field,
 * converting in both directions by plain casts.
 */
package jp.telrelia.app.model

import com.zalnevex.autobundle.AutoBundleConverter
import java.io.Serializable

class SerializableMapAutoBundleConverter<K : Serializable, V : Serializable> :
    AutoBundleConverter<Map<K, V>, Serializable> {
    override fun convert(o: Map<K, V>?): Serializable {
        return o as Serializable
    }

    override fun original(s: Serializable?): Map<K, V> {
        return s as Map<K, V>
    }
}
