/*
 * Marks the given key as true in the preference flag map, serializes the whole map to JSON with
 * Moshi, writes it back to the preference and then completes.
 */
package app.api2

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import jp.telrelia.app.util.Preference

class FlagSaver(private val key: Int) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // toMutableMap copies the stored flags, so every other key is kept and only this key is
        // set or overwritten.
        val newYearlyFlags = Preference.getShopAndSalaryOverWarningHiddenFlags().toMutableMap()
        newYearlyFlags[key] = true

        val serialized = try {
            Moshi.Builder().build()
                .adapter<Map<Int, Boolean>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType
                    )
                )
                .toJson(newYearlyFlags)
        } catch (e: Exception) {
            null
        }

        // When serialization throws, the stored string becomes an empty JSON object instead of the
        // updated map.
        Preference.shopAndSalaryOverWarningHiddenYearlyFlags = serialized ?: "{}"

        emitter.onComplete()
    }
}
