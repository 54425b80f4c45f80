// Stand-in for the NRI e-Ninsho agent SDK (vendor AAR, not served): the card's four basic facts.
package jp.co.nri.en.ap.model

/** Name, address, gender and birth date as the card holds them, with the alternative (kana) forms. */
data class KihonYonJoho(
    val smShimei: String,
    val smJusho: String,
    val smSeibetsu: String,
    val smSeinenYmd: String,
    val smKwShimei: String,
    val smKwJusho: String
)
