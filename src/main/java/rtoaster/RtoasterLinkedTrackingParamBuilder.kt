package rtoaster

import app.callbacks3.BannerItem
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.Location
import jp.co.elviro.rtoaster.core.data.TrackingParameter

/**
 * Builds the tracking parameter of a tapped Rtoaster banner: the banner's location URL (when it
 * has one) and the browsing values. A malformed URL throws from Location.
 */
class RtoasterLinkedTrackingParamBuilder(
    private val item: BannerItem,
    private val values: BrowsingValues
) : (TrackingParameter.Builder) -> Unit {
    override fun invoke(builder: TrackingParameter.Builder) {
        item.resolvedLocationUrl?.let { builder.location(Location(it)) }
        builder.values(values)
    }
}
