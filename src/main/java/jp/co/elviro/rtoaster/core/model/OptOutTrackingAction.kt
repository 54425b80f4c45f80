/*
 * Tracking action that marks a values builder as opted out by setting its opt to Out.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.data.TrackingValues

internal object OptOutTrackingAction : (TrackingValues.Builder) -> Unit {
    override fun invoke(builder: TrackingValues.Builder) {
        builder.opt = TrackingValues.Opt.Out
    }
}
