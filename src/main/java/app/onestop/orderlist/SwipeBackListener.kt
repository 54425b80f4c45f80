package app.onestop.orderlist

import androidx.fragment.app.Fragment
import com.r0adkll.slidr.model.SlidrListenerAdapter

/** Swiping the order list away goes back to the previous screen. */
class SwipeBackListener(private val fragment: Fragment) : SlidrListenerAdapter() {
    override fun onSlideClosed(): Boolean {
        fragment.parentFragmentManager.popBackStack()
        return true
    }
}
