/*
 * Fills a TrackingParameter builder with the banner's resolved location and the given browsing
 * values, and returns Unit.
 */
package app.callbacks3

import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.Location
import jp.co.elviro.rtoaster.core.data.TrackingParameter

internal class TrackingParameterInitializer(
        val banner: BannerItem,
        val browsingValues: BrowsingValues) : Function1<Any, Any> {

    override fun invoke(o: Any): Any {
        val builder = o as TrackingParameter.Builder
        val locationUrl = banner.resolvedLocationUrl
        // A null resolved URL sets the location to null explicitly.
        builder.location(
                if (locationUrl != null) Location(
                        locationUrl
                ) else null
        )
        builder.values(browsingValues)
        return Unit
    }
}
