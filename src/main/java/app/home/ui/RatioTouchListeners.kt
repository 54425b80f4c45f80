package app.home.ui

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of a home tab's banner page (the 3:2 top page, the 2:1 information page): while a
 * finger is on the page, the list around it does not take the gesture, so the page gets its
 * swipes. The web view still handles every touch itself.
 */
open class BannerTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val held = event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
        v.parent?.requestDisallowInterceptTouchEvent(held)
        return false
    }
}

class Ratio32TouchListener : BannerTouchListener()

class Ratio21TouchListener : BannerTouchListener()
