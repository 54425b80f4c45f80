package jp.telrelia.app.api.donationhistory

import Ec.c_2
import Ec.d_2
import Ec.e_2
import Ec.o_2

import io.reactivex.Single

interface DonationHistoryListApi {
    /* 寄附履歴 一覧 */
    @o_2("donate/history")
    @e_2
    fun getDonateHistory(
            @c_2("page") page: Int?,
            @c_2("year") year: Int,
            @c_2("kind") kind: Int,
            @d_2 fieldMap: Map<String, String>
    ): Single<DonateHistoryApiResponse>

    /**
     * Values for kind, which is a plain Int unchecked against them; page alone may be null.
     */
    object DonateHistoryKind {
        const val TELRELIA = 1
        const val OTHER = 2
    }
}
