package app.callback

import android.view.View

/**
 * The click listener some binding classes (the calendar's order cell, the Supership row) set on their
 * views: a click is passed back to the binding's onClick with the number of the view it was set on.
 */
class ClickHandler(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {
    interface Listener {
        fun onClick(sourceId: Int)
    }

    override fun onClick(v: View?) = listener.onClick(sourceId)
}
