/*
 * Passes every touch on the view to the owner fragment's gesture detector and returns whether the
 * detector consumed it.
 */
package app.reviewhistory

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

class DetectorTouchListener(private val owner: ReviewHistoryFragment) : OnTouchListener {
    override fun onTouch(
        view: View?,
        event: MotionEvent?
    ): Boolean {
        return owner.detector.onTouchEvent(event)
    }
}
