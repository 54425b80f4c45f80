/*
 * Retrofit endpoints for the one-stop My Number flow, each sent as a form-encoded POST whose
 * single parsed reply arrives through an RxJava Single.
 */
package jp.telrelia.app.api.onestop

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Single

interface OneStopMyNumberApi {
    /**
     * Named values for the type field of start, though start's parameter accepts any Int.
     */
    object MyNumberStartType {
        const val OPEN_AGENT_PARAM = 1
        const val APPLY_PARAM = 2
    }

    @e_2
    @o_2("onestop/my_number/name/divide")
    fun getNameDivide(@c_2("my_number_name") myNumberName: String): Single<OneStopMyNumberNameDivideApiResponse>

    /**
     * When ric is null, Retrofit leaves that form field out of the request body.
     */
    @e_2
    @o_2("onestop/my_number/start")
    fun start(
            @c_2("type") type: Int,
            @c_2("year") year: Int,
            @c_2("shop_id") shopId: Long,
            @c_2("order_id") orderId: String,
            @c_2("ric") ric: String?
    ): Single<OneStopMyNumberStartApiResponse>
}
