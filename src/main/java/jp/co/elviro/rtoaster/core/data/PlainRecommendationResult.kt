/*
 * Holds one recommendation result whose contents are a plain string, along with its location,
 * content type, media, element ID and session ID.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.data.RecommendationResult.ContentMedia
import jp.co.elviro.rtoaster.core.data.RecommendationResult.ContentType
import jp.co.elviro.rtoaster.core.data.RecommendationResult.IResult

class PlainRecommendationResult internal constructor(
    override val location: Location,
    override val contentType: ContentType,
    override val contentMedia: ContentMedia,
    override val elementId: ElementId,
    override val sessionId: SessionId,
    override val contents: String
) : IResult<String>
