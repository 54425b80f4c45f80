package app.rx.mapping

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Hands the header's touches to the fragment's fling detector. */
class ParentTouchListener(val fragment: DonationHistoryFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = fragment.gestureDetector?.onTouchEvent(event) ?: false
}
