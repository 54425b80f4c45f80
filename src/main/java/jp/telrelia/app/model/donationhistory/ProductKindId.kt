/*
 * Maps integer product kind codes to enum constants.
 */
package jp.telrelia.app.model.donationhistory

enum class ProductKindId(val status: Int) {
    ORIGINAL_DELIVERY(13),
    ASKUL(15);

    companion object {
        /**
         * A null or unknown code yields null instead of throwing.
         */
        fun statusOf(status: Int?): ProductKindId? {
            return values().find { status != null && it.status == status }
        }
    }
}
