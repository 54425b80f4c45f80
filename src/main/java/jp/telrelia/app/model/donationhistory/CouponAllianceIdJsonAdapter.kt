package jp.telrelia.app.model.donationhistory

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CouponAllianceIdJsonAdapter {
    @FromJson
    @CouponAllianceIdParsable
    fun fromJson(id: Int): CouponAllianceId {
        // Applies only to values qualified with @CouponAllianceIdParsable. An unlisted id such as
        // 5 reads as UNKNOWN and writes back as 999.
        return CouponAllianceId.of(id)
    }

    // Every known alliance is written as GOLF_DIGEST_ONLINE; UNKNOWN keeps its own id.
    @ToJson
    fun toJson(@CouponAllianceIdParsable couponAllianceId: CouponAllianceId): Int {
        return when(couponAllianceId) {
            CouponAllianceId.UNKNOWN -> couponAllianceId
            else -> CouponAllianceId.GOLF_DIGEST_ONLINE
        }.id
    }
}
