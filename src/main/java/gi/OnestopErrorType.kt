package gi

import java.io.Serializable

/**
 * The one-stop application's error kinds, passed to the error bottom sheet through a Bundle. Kinds
 * without data are data objects (read back as the same instance); the personal-number failures carry the remaining tries.
 */
sealed class OnestopErrorType : Serializable {
    data object CardReadingFail : OnestopErrorType()
    data class PersonalNumberFail(val remainingCount: Int) : OnestopErrorType()
    data class ElectronicPersonalNumberFail(val remainingCount: Int) : OnestopErrorType()
    data class ElectronicTicketPersonalNumberFail(val first: Int, val second: Int) : OnestopErrorType()
    data object NumberLockedIn : OnestopErrorType()
    data object ElectronicNumberLockedIn : OnestopErrorType()
    data object PersonalNumberLock : OnestopErrorType()
    data object ElectronicPersonalNumberLock : OnestopErrorType()
    data object UnexpectedError : OnestopErrorType()
    data object MyNumberLapse : OnestopErrorType()
    data object MyNumberExpirationDate : OnestopErrorType()
    data object OnlineRequestEnd : OnestopErrorType()
    data object CardScanFail : OnestopErrorType()
    data object NfcNotEquipped : OnestopErrorType()
    data object NfcOff : OnestopErrorType()
    data object ServerDisconnected : OnestopErrorType()
    data object ServerMaintenance : OnestopErrorType()
    data object MyNumberInformationInconsistent : OnestopErrorType()
    data object NetworkError : OnestopErrorType()
    data object SessionTimeout : OnestopErrorType()
    data object DuplicatedRequest : OnestopErrorType()
}
