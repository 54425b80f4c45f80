package jp.co.elviro.rtoaster.core.data

import org.json.JSONObject

/**
 * JSON形式のレコメンド結果を格納するModel.
 *
 * contents の内部の形式に関してはこのクラスでは一切関与しない。
 */
class JsonRecommendationResult internal constructor(
    override val location: Location,
    override val contentType: RecommendationResult.ContentType,
    override val contentMedia: RecommendationResult.ContentMedia,
    override val elementId: ElementId,
    override val sessionId: SessionId,
    override val contents: JSONObject
) : RecommendationResult.IResult<JSONObject>
