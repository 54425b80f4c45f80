/*
 * Maps a value by kind. Kind 0 unwraps an Optional paging state into whether paging is available,
 * giving false when it is empty. Kind 1 passes a Boolean through, and any other kind turns a
 * CharSequence into a String.
 */
package app.rx.mapping

import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.isPagingAvailable

class PagingAvailabilityMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val paging = (p1 as com.gojuno.koptional.Optional<*>).toNullable() as TelreliaDonationHistoryListPaging?
                if (paging != null) paging.isPagingAvailable else false
            }
            1 -> p1 as Boolean
            else -> (p1 as CharSequence).toString()
        }
    }
}
