package app.error

import android.content.Intent
import app.onestop.error.OneStopErrorType
import io.reactivex.Completable
import jp.co.nri.en.ap.KotekiKojinNinshoInfoHandler
import jp.co.nri.en.ap.card.MyNumberCard
import jp.co.nri.en.ap.card.MyNumberCardReader
import jp.co.nri.en.ap.model.KihonYonJoho
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Wrong PINs on the card become the one-stop error kinds, with the tries left, through the app's gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NinshoAgentGatewayTest {
    private val gateway = NinshoAgentGateway(KotekiKojinNinshoInfoHandler.newInstance())
    private fun touch(serial: String): Intent = MyNumberCardReader.touch(MyNumberCard(serial, "1234", "ABC123",
        KihonYonJoho("山田太郎", "東京都千代田区1-1", "男", "19800101", "ヤマダタロウ", "トウキョウト")))

    private fun errorOf(task: Completable) = task.test().errors().single() as NinshoError

    @Test
    fun wrongPasswordReportsRemainingTriesThenTheRightOneReadsTheCard() {
        val card = touch("C1")
        val error = errorOf(gateway.fetchCertBasicInfo(card, "WRONG").ignoreElement())
        assertEquals(OneStopErrorType.ElectronicPersonalNumberFail(4), error.errorType())
        assertEquals("30000040", error.code())
        assertEquals("山田太郎", gateway.fetchCertBasicInfo(card, "ABC123").blockingGet().fullName)
    }

    @Test
    fun thirdWrongFaceDataPinLocksTheCard() {
        val card = touch("C2")
        repeat(2) { errorOf(gateway.authenticateCard(card, "0000")) }
        assertEquals(OneStopErrorType.ErrorGroup20021010, errorOf(gateway.authenticateCard(card, "0000")).errorType())
        assertEquals(OneStopErrorType.ErrorGroup20021020, errorOf(gateway.authenticateCard(card, "1234")).errorType())
    }
}
