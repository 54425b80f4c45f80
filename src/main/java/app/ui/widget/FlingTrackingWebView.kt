/*
 * A WebView that measures the vertical speed of each gesture and reports it, negated, to a
 * listener when the finger lifts, while passing every event on to the WebView unchanged.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.webkit.WebView
import app.callbacks5.SignListener

class FlingTrackingWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : WebView(context, attrs, defStyleAttr) {

    var mVelocityTracker: VelocityTracker? = null
    var mActivePointerId: Int = 0
    var listener: SignListener? = null


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mActivePointerId = ev!!.getPointerId(0)
                // Each gesture gets a fresh tracker, which is recycled and nulled again on up or
                // cancel.
                mVelocityTracker = VelocityTracker.obtain()
                mVelocityTracker?.addMovement(ev)
            }
            MotionEvent.ACTION_MOVE -> mVelocityTracker?.addMovement(ev!!)
            MotionEvent.ACTION_UP -> {
                if (mVelocityTracker != null) {
                    // Units of 1000 give pixels per second.
                    mVelocityTracker!!.computeCurrentVelocity(1000)
                    var initialVelocity: Int = mVelocityTracker!!.getYVelocity(mActivePointerId).toInt()
                    if (listener != null) {
                        // Negated so that an upward swipe, whose Y velocity is negative, reports a
                        // positive value: -800 px/s becomes 800.
                        listener!!.onSign(-initialVelocity)
                    }
                }
                mActivePointerId = -1
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }
            MotionEvent.ACTION_CANCEL -> {
                mActivePointerId = -1
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }
        }
        return super.onTouchEvent(ev)
    }


    fun setOnScrollListener(listener: SignListener) {
        this.listener = listener
    }

}
