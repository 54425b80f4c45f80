package app.ui.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Keeps a web view from scrolling: drags are consumed, taps go on to the view. */
class TouchBlocker : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = event.action == MotionEvent.ACTION_MOVE
}
