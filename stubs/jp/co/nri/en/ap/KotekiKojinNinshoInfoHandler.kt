// Stand-in for the NRI e-Ninsho agent (公的個人認証) SDK, a vendor AAR that is not served: it opens
// an agent session with the parameters the API gives, checks the card's PINs on the stand-in
// reader (jp.co.nri.en.ap.card.MyNumberCardReader), reads the four basic facts, signs the
// application and hands back the answer (epr/hav/itv) the site checks.
package jp.co.nri.en.ap

import android.app.Activity
import android.content.Intent
import android.util.Base64
import java.security.MessageDigest
import jp.co.nri.en.ap.card.MyNumberCard
import jp.co.nri.en.ap.card.MyNumberCardReader
import jp.co.nri.en.ap.card.exception.ENinshoCardException
import jp.co.nri.en.ap.error.ENinshoAgentApException
import jp.co.nri.en.ap.model.KihonYonJoho
import jp.co.nri.en.ap.model.SaitoKanSetsuzokuData

class KotekiKojinNinshoInfoHandler private constructor(private val reader: MyNumberCardReader) {

    private class Session(val url: String, val hav: String, val ric: String, val epr: String, val itv: String) {
        var signed: String? = null
    }

    private var session: Session? = null
    private var nfcOwner: Activity? = null

    fun openNfc(activity: Activity) {
        if (!reader.equipped) throw cardError(10099020, "NFC is not equipped")
        if (!reader.enabled) throw cardError(10099030, "NFC is off")
        nfcOwner = activity
    }

    fun closeNfc(activity: Activity) {
        if (nfcOwner === activity) nfcOwner = null
    }

    fun openApAgent(url: String, hav: String, ric: String, spm: String?, sfn: String, ked: String, epr: String, itv: String) {
        if (listOf(url, hav, ric, sfn, ked, epr, itv).any { it.isBlank() }) throw agentError("AE010001", "agent parameters missing")
        session = Session(url, hav, ric, epr, itv)
    }

    fun closeApAgent() {
        session = null
    }

    /** Checks the 4-digit PIN of the card's face data; 3 tries, then the card locks. */
    fun kenmenJikoInfo(intent: Intent, pin: String?) {
        val card = cardOf(intent)
        if (card.kenmenTries == 0) throw cardError(20021020, "PIN locked")
        if (pin != card.kenmenPin) {
            card.kenmenTries--
            throw if (card.kenmenTries == 0) cardError(20021010, "PIN locked now")
            else cardError(20000000 + card.kenmenTries * 10, "wrong PIN")
        }
        card.kenmenTries = 3
    }

    fun getKihonYonJoho(intent: Intent, certPin: String?): KihonYonJoho = verifiedCard(intent, certPin).kihon

    /** Signs the application data with the card's certificate and keeps the answer in the agent session. */
    fun shomeishoInfo(intent: Intent, certPin: String?, json: String) {
        val s = session ?: throw agentError("AE020001", "agent not open")
        val card = verifiedCard(intent, certPin)
        val digest = MessageDigest.getInstance("SHA-256").digest((s.hav + card.serial + json).toByteArray())
        s.signed = Base64.encodeToString(digest, Base64.NO_WRAP)
    }

    fun getSaitoKanSetsuzokuData(): SaitoKanSetsuzokuData {
        val s = session ?: throw agentError("AE020001", "agent not open")
        return SaitoKanSetsuzokuData(s.epr, s.signed ?: throw agentError("AE030001", "nothing signed"), s.itv)
    }

    /** Checks the signing password; 5 tries, then the certificate locks. */
    private fun verifiedCard(intent: Intent, certPin: String?): MyNumberCard {
        val card = cardOf(intent)
        if (card.certTries == 0) throw cardError(30025020, "password locked")
        if (certPin != card.certPassword) {
            card.certTries--
            throw if (card.certTries == 0) cardError(30025010, "password locked now")
            else cardError(30000000 + card.certTries * 10, "wrong password")
        }
        card.certTries = 5
        return card
    }

    private fun cardOf(intent: Intent): MyNumberCard = reader.cardOf(intent) ?: throw cardError(10000010, "no card")

    private fun cardError(code: Int, detail: String) = ENinshoCardException("NG", code, detail, "$detail ($code)")

    private fun agentError(code: String, detail: String) = ENinshoAgentApException("NG", "ERROR", code, detail)

    companion object {
        @JvmStatic
        fun newInstance() = KotekiKojinNinshoInfoHandler(MyNumberCardReader)
    }
}
