package app.error

import app.onestop.error.OneStopErrorType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The card's error codes become the one-stop error kinds (NinshoError's mapping): a wrong signing password with its
 * tries left, the PIN locked before, and a code the app does not know. (What the card answers comes
 * from the card agent's stand-in; the PIN locked now, on screen: OneStopApplicationTest.)
 */
class NinshoErrorTest {
    @Test
    fun cardCodesBecomeTheOneStopErrorKinds() {
        fun kind(code: Int) = NinshoError.CardFailure("", code, "", null, null).errorType()
        assertEquals(OneStopErrorType.ElectronicPersonalNumberFail(4), kind(30000040))
        assertEquals(OneStopErrorType.ErrorGroup20021020, kind(20021020))
        assertEquals(OneStopErrorType.ErrorGroupAeAw, kind(20000030))
    }
}
