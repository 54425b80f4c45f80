/*
 * Models the JSON reply of a start call as a status, an optional error and an optional result
 * whose Detail carries an OpenAgentParam and an ApplyParam. Each of these implements a model-layer
 * interface, so callers can read them without depending on this API type. Moshi maps Detail's
 * snake_case keys through the q_2 alias of its Json annotation; other fields are matched by their
 * property names.
 */
package jp.telrelia.app.api.onestop

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoApplyParamInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoKifuListItemInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface

data class OneStopMyNumberStartApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<OneStopMyNumberStartApiResponse.Detail> {
    /**
     * Both parts are nullable, so a reply may carry either, both or neither, and callers must
     * null-check each before use.
     */
    data class Detail(
        @q_2(name = "open_agent_param")
        val openAgentParam: OpenAgentParam?,
        @q_2(name = "apply_param")
        val applyParam: ApplyParam?
    )

    /**
     * spm is the only field here that may be null; the rest are declared non-null.
     */
    data class OpenAgentParam(
        override val url: String,
        override val sfn: String,
        override val ric: String,
        override val ked: String,
        override val epr: String,
        override val itv: String,
        override val hav: String,
        override val spm: String?
    ) : OneStopNinshoOpenAgentParamInterface

    data class ApplyParam(
        override val sco: String,
        override val kifuList: List<KifuListItem>,
        override val ch1: String,
        override val ch2: String
    ) : OneStopNinshoApplyParamInterface

    /**
     * ssk is the only nullable field of an item.
     */
    data class KifuListItem(
        override val kfb: String,
        override val osi: String,
        override val ssk: String?,
        override val knc: String,
        override val kfk: String
    ) : OneStopNinshoKifuListItemInterface
}
