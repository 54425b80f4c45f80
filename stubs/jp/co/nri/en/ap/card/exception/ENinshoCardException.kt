// Stand-in for the NRI e-Ninsho agent SDK (vendor AAR, not served): the card-side failure.
package jp.co.nri.en.ap.card.exception

/** A failure reading or verifying the My Number card; errorCode is the card's numeric code. */
class ENinshoCardException(
    val statusCode: String,
    val errorCode: Int,
    val detail: String,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
