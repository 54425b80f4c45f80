package jp.telrelia.app.api.donationhistory

import Ec.c_2
import Ec.d_2
import Ec.e_2
import Ec.o_2

import io.reactivex.Single

interface DonationHistoryListFilteringApi {

    /* 寄附履歴 一覧/フィルタリング条件 */
    @o_2("donate/history_condition")
    @e_2
    fun getDonateHistoryCondition(
            @c_2("year") year: Int,
            @d_2 fieldMap: Map<String, String>
    ): Single<DonateHistoryConditionApiResponse>
}
