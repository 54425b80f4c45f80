// Stand-in for the Rtoaster SDK's data interfaces (jp.co.elviro.rtoaster.core.data), vendor parts
// that are not in the tree; the tree's RtoasterComponents, TrackingResult and RtoasterUrl
// implement them.
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.component.ComponentBase

interface IRtoasterComponents {
    val components: List<ComponentBase>
}

interface ITrackingResult : IApiResult {
    val trackingLocation: Location
    val trackingTimestamp: Long?
}

interface IRtoasterUrl {
    val url: String
}
