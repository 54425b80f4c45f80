/*
 * Turns a vertical fling faster than threshold into a negative sign sent to the owner's channel.
 */
package app.dialog

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class FlingGestureListener(
    private val threshold: Int,
    private val owner: ChannelProvider
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true for every down event lets the rest of the gesture, including the fling, reach
     * the detector.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Only vertical speed counts, and direction is dropped. With threshold 1000, a velocity of
        // -1500 or 1500 sends onSign(-1500). If the channel is null, nothing is sent but the fling
        // is still reported as handled.
        val speed = abs(velocityY).toInt()
        return if (speed > threshold) {
            owner.channel?.onSign(-speed)
            true
        } else {
            false
        }
    }
}
