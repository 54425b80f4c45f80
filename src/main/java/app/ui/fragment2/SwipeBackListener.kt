package app.ui.fragment2

import com.r0adkll.slidr.model.SlidrListenerAdapter

/** Swiping the order status screen away goes back, as the back button does. */
class SwipeBackListener(private val fragment: OneStopOrderStatusFragment) : SlidrListenerAdapter() {
    override fun onSlideClosed(): Boolean {
        fragment.activity?.onBackPressed()
        return true
    }
}
