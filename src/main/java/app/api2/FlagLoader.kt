/*
 * Emits, as a Single, whether the preference flag map holds true for the given key; a missing key
 * yields false.
 */
package app.api2

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import jp.telrelia.app.util.Preference

class FlagLoader(private val key: Int) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(Preference.getShopAndSalaryOverWarningHiddenFlags()[key] ?: false)
    }
}
