package app.donation.ui

import android.view.View

/**
 * Keeps the list's bottom padding equal to the footer's height once the footer is laid out, so
 * the last rows stay visible above it.
 */
class BottomPaddingLayoutChangeListener(private val list: View) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, v.measuredHeight)
    }
}
