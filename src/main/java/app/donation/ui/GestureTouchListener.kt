/*
 * Forwards every touch on its view to the fragment's gesture detector and returns whether the
 * detector consumed it.
 */
package app.donation.ui

import android.view.MotionEvent
import android.view.View

class GestureTouchListener(val fragment: DonationHistoryOtherFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return with(fragment) {
            detector.onTouchEvent(event)
        }
    }
}
