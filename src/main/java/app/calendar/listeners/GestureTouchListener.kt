/*
 * Feeds each touch to the host ZenneRoActivity's gesture detector, skipping it when the fragment
 * is detached, and returns false so the view still handles the event.
 */
package app.calendar.listeners

import android.view.MotionEvent
import android.view.View
import jp.telrelia.app.ui.zennero.ZenneRoActivity

/**
 * Gesture対応を行うためのTouchListener
 */
internal class GestureTouchListener(private val fragment: MonthlyCalendarFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val activity = fragment.activity
        if (activity != null) {
            (activity as ZenneRoActivity).gestureDetectorCompat.onTouchEvent(event)
        }
        return false
    }
}
