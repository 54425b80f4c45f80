package tracking

import app.callbacks3.BannerItem
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.SessionId

/**
 * Fills the browsing values sent when an Rtoaster banner is tapped: they carry the banner's
 * session id.
 */
class RecommendThumbnailRTOAsterData(val kind: Int, private val item: BannerItem) : (BrowsingValues.Builder) -> Unit {
    override fun invoke(builder: BrowsingValues.Builder) {
        builder.sessionId(SessionId(item.sessionId))
    }
}
