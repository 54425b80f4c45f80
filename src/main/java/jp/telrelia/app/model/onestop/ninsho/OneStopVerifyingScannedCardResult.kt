/*
 * Holds the outcome of verifying a scanned card. Success carries the certificate basic info.
 * Failure keeps the errors of two steps, setting the kenmen jiko info and getting the certificate
 * basic info, and either error may be absent. getCombinedErrorTypeAndCode turns each error into a
 * OneStopErrorType and a code. It passes both types to combineErrorType, which picks one by a
 * fixed precedence, and then reports the code of the error that supplied the chosen type.
 */
package jp.telrelia.app.model.onestop.ninsho

import app.error.NinshoError
import app.onestop.error.OneStopErrorType
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface

sealed class OneStopVerifyingScannedCardResult {
    data class Success(val certBasicInfo: NinshoCertBasicInfoInterface) :
        OneStopVerifyingScannedCardResult()

    data class Failure(
        val errorForSettingKenmenJikoInfo: NinshoError?,
        val errorForGettingCertBasicInfo: NinshoError?
    ) :
        OneStopVerifyingScannedCardResult() {
        /**
         * Returns null when combineErrorType yields no type, for example when both errors are
         * null.
         */
        fun getCombinedErrorTypeAndCode(): Pair<OneStopErrorType, String?>? {
            val kenmenErrorType = this.errorForSettingKenmenJikoInfo?.errorType()
            val kenmenCode = this.errorForSettingKenmenJikoInfo?.code()
            val certBasicErrorType = this.errorForGettingCertBasicInfo?.errorType()
            val certBasicCode = this.errorForGettingCertBasicInfo?.code()
            val combinedErrorType = combineErrorType(kenmenErrorType, certBasicErrorType) ?: return null
            // When both codes exist, the code follows the chosen type by equality. A merged type
            // that does not equal kenmenErrorType reports certBasicCode.
            val code = if (kenmenCode != null && certBasicCode != null) {
                when (combinedErrorType) {
                    kenmenErrorType -> kenmenCode
                    else -> certBasicCode
                }
            } else {
                // With only one code present, that code is used even if it belongs to the error
                // whose type was not chosen.
                kenmenCode ?: certBasicCode
            }

            return Pair(combinedErrorType, code)
        }
    }

    companion object {
        // Picks the error type to report; a TicketPersonalNumberFail paired with an
        // ElectronicPersonalNumberFail is merged into one TicketElectronicPersonalNumberFail
        fun combineErrorType(errorOfKenmenJiko: OneStopErrorType?, errorOfCertBasic: OneStopErrorType?): OneStopErrorType? {
            var combinedError: OneStopErrorType? = null
            // Precedence runs in this order: the two kenmen groups, then the two cert groups, then
            // the merge rule, then a kenmen TicketElectronicPersonalNumberFail, then a cert
            // ElectronicPersonalNumberFail, and finally whichever type is non-null, with kenmen
            // preferred.
            when (errorOfKenmenJiko) {
                is OneStopErrorType.ErrorGroup20021010, is OneStopErrorType.ErrorGroup20021020 ->
                    combinedError = errorOfKenmenJiko
                else -> {
                    when (errorOfCertBasic) {
                        is OneStopErrorType.ErrorGroup30025010, is OneStopErrorType.ErrorGroup30025020 ->
                            combinedError = errorOfCertBasic
                        else -> {
                            combinedError = when {
                                // For example, a kenmen errorCount of 2 and a cert errorCount of 1
                                // produce TicketElectronicPersonalNumberFail(2, 1), with the
                                // kenmen count first.
                                errorOfKenmenJiko is OneStopErrorType.TicketPersonalNumberFail &&
                                    errorOfCertBasic is OneStopErrorType.ElectronicPersonalNumberFail ->
                                    OneStopErrorType.TicketElectronicPersonalNumberFail(
                                        errorOfKenmenJiko.errorCount,
                                        errorOfCertBasic.errorCount
                                    )
                                errorOfKenmenJiko is OneStopErrorType.TicketElectronicPersonalNumberFail ->
                                    errorOfKenmenJiko
                                // A cert ElectronicPersonalNumberFail outranks any kenmen type
                                // that was not handled above.
                                errorOfCertBasic is OneStopErrorType.ElectronicPersonalNumberFail ->
                                    errorOfCertBasic
                                // If both types are null, the result is null. Otherwise a non-null
                                // kenmen type wins and the cert type is dropped.
                                errorOfKenmenJiko == null -> errorOfCertBasic
                                else -> errorOfKenmenJiko
                            }
                        }
                    }
                }
            }
            return combinedError
        }
    }
}
