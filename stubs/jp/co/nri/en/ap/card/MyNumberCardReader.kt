// Stand-in for the My Number card and the phone's NFC reader, which cannot be had here: a card
// placed on the reader is handed to the app as the tag intent Android would deliver, and the card
// keeps its PINs and their remaining tries as a real card does.
package jp.co.nri.en.ap.card

import android.content.Intent
import android.nfc.NfcAdapter
import jp.co.nri.en.ap.model.KihonYonJoho

/** One card: the 4-digit PIN for the face data (券面事項), the signing password and the four basic facts. */
class MyNumberCard(
    val serial: String,
    val kenmenPin: String,
    val certPassword: String,
    val kihon: KihonYonJoho,
    var kenmenTries: Int = 3,
    var certTries: Int = 5
)

object MyNumberCardReader {
    const val EXTRA_CARD_SERIAL = "jp.co.nri.en.ap.card.SERIAL"

    var equipped = true
    var enabled = true
    private val cards = mutableMapOf<String, MyNumberCard>()

    /**
     * The card of the API stand-in's user (the start runner's `card` step and the tests hold it): PIN 1234,
     * signing password ABC123. Its tries are counted as the card does; [reset] gives them back.
     */
    val userCard = MyNumberCard("0000-0001", "1234", "ABC123",
        KihonYonJoho("山田　太郎", "宮崎県都城市姫城町6街区21号", "1", "119800401", "ヤマダ　タロウ", "ミヤザキケンミヤコノジョウシヒメギチョウ"))

    fun reset() {
        userCard.kenmenTries = 3
        userCard.certTries = 5
    }

    /** Puts the card on the reader and returns the intent the activity receives for it. */
    fun touch(card: MyNumberCard): Intent {
        cards[card.serial] = card
        return Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(EXTRA_CARD_SERIAL, card.serial)
    }

    fun cardOf(intent: Intent): MyNumberCard? = intent.getStringExtra(EXTRA_CARD_SERIAL)?.let { cards[it] }
}
