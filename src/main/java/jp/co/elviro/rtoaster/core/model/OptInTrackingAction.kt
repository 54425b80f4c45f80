/*
 * Tracking action that marks a values builder as opted in by setting its opt to In.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.data.TrackingValues

internal object OptInTrackingAction : (TrackingValues.Builder) -> Unit {
    override fun invoke(builder: TrackingValues.Builder) {
        builder.opt = TrackingValues.Opt.In
    }
}
