/*
 * Maps alliance ids to constants, and of gives UNKNOWN for an unmatched id such as 3.
 */
package jp.telrelia.app.model.donationhistory

enum class CouponAllianceId(val id: Int) {
    IKYU(1),
    GOLF_DIGEST_ONLINE(2),
    UNKNOWN(999),
    ;

    companion object {
        fun of(id: Int): CouponAllianceId {
            return values().find { it.id == id } ?: UNKNOWN
        }
    }
}
