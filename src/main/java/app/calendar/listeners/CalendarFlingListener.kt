package app.calendar.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import jp.telrelia.app.ui.zennero.ZenneRoActivity
import kotlin.math.abs

/**
 * A sideways fling on the calendar screen switches between the annual view (fling right) and the
 * monthly view (fling left).
 */
class CalendarFlingListener(private val activity: ZenneRoActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (abs(velocityX) <= abs(velocityY)) return false
        val radio = if (velocityX < 0) activity.binding.secondRadio else activity.binding.firstRadio
        radio.isChecked = true
        return true
    }
}
