/*
 * Wraps the Retrofit OneStop shop API for listing orders and shops, saving or recovering requests
 * and reading order status. Every call builds its request from plain arguments. List IDs are
 * joined into comma-separated strings. The application start time is passed as its tncString.
 * Responses are unwrapped to their result detail where one is expected. The recovery request first
 * filters and serializes the recovery entries, then sends them as one encoded parameter.
 */
package app.api2

import app.mapper.Base64Text as EncodedParameter
import app.rx.onErrorResume
import io.reactivex.Single
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopShopApi
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import jp.telrelia.app.model.onestop.OneStopRecovery
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface
import jp.telrelia.app.model.onestop.OneStopShopOrderStatusResponseInterface
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import retrofit2.Retrofit

/** OneStopの店舗API */
class OneStopShopRepository(serviceLocator: Retrofit) :
    OneStopRequestApi {
    private val api: OneStopShopApi = serviceLocator.create(OneStopShopApi::class.java)

    /** 申請一覧を取得する */
    override fun getOrderList(year: String, localGovernmentsCd: Long): Single<OneStopOrderListResponseInterface> {
        // Each detail-returning call here fails with ApiUnknownError when either result or detail
        // is null.
        return api.getOrderList(year, localGovernmentsCd)
            .map { it.result?.detail ?: throw ApiUnknownError("no result") }
    }

    /**
     * 店舗一覧APIを呼び出し店舗一覧を返す
     */
    override fun getShopList(year: String): Single<OneStopShopListResponseInterface> {
        return api.getShopList(year)
            .map { it.result?.detail ?: throw ApiUnknownError("no result") }
    }

    /**
     * Null authentication fields are sent as empty strings. The shop ID and the joined order IDs
     * go with the year and the start time string.
     */
    override fun saveOneStopRequest(
        ninshoPersonalConfirmResponse: NinshoPersonalConfirmResponseInterface,
        year: String,
        id: Long,
        applicationIdList: List<Long>,
        applicationStartDateTime: OneStopApplicationStartDateTimeInterface
    ): Single<SaveOneStopRequestResultInterface> {
        // apiVersionは既定値を使う
        return api.saveOneStopRequestResult(
            itv = ninshoPersonalConfirmResponse.initialVector?: "",
            hav = ninshoPersonalConfirmResponse.hashStrings ?: "",
            epr = ninshoPersonalConfirmResponse.encryptionParameter ?: "",
            year = year,
            shopId = id,
            orderIds = applicationIdList.joinToString(","),
            tnc = applicationStartDateTime.tncString
        ).map { it.result?.detail ?: throw ApiUnknownError("no result") }
    }

    override fun getOneStopShopOrderStatus(
        year: String,
        localGovernmentsCd: String,
        oneStopIdList: String
    ): Single<OneStopShopOrderStatusResponseInterface> {
        return api.getOneStopShopOrderStatus(year, localGovernmentsCd, oneStopIdList)
            .map<OneStopShopOrderStatusResponseInterface> { it.result?.detail ?: throw ApiUnknownError("no result") }
            .onErrorResume { it }
    }

    override fun createOneStopRequest(
        apiVersion: Int,
        year: String,
        localGovernmentCd: Long,
        applicationIdList: ArrayList<Long>,
        applicationStartDateTime: OneStopApplicationStartDateTimeInterface,
        eNinshoUseCode: String,
        oneStopRecoveryList: ArrayList<OneStopRecovery>
    ): Single<Any> {
        // applicationIdListに含まれる申請IDのリカバリー情報だけを渡す
        val oneStopRecoveryRequestList = ArrayList<OneStopRecovery>()
        // An entry is added once for each application ID that matches it. Kept entries stay in the
        // order of oneStopRecoveryList.
        for (request in oneStopRecoveryList) {
            // The ID list is converted to strings again on every loop pass. For example, IDs [5,
            // 7] with recoveries whose orderId is "7" and "9" keep only the "7" entry.
            val targetOrderId = applicationIdList.map { it.toString() }.find { id -> request.orderId == id }
            // The copy sets orderId to the matched string, which equals the original, and passes
            // the other two fields unchanged. The added entry therefore has the same values as its
            // source.
            targetOrderId?.let { orderId ->
                oneStopRecoveryRequestList.add(
                    request.copy(
                        orderId = orderId,
                        eNinshoNumber = request.eNinshoNumber,
                        duplicationFlg = request.duplicationFlg)
                )
            }
        }

        // The filtered list is encoded as a JSON array with kotlinx.serialization. An empty filter
        // result still produces an array, just with no elements.
        val recoveryRequestJson = Json.encodeToString(ListSerializer(OneStopRecovery.serializer()),
            oneStopRecoveryRequestList
        )
        // The JSON is wrapped in EncodedParameter, and its encodedString is what the API receives.
        val param = EncodedParameter(recoveryRequestJson)

        // Arguments are positional, so their order must match the API method's parameter list.
        return api.saveOneStopRequestResultToRecover(
            apiVersion,
            year,
            localGovernmentCd,
            applicationIdList.joinToString(","),
            applicationStartDateTime.tncString,
            eNinshoUseCode,
            param.encodedString
        ).map<Any> { it }
            .onErrorResume { it }
    }
}
