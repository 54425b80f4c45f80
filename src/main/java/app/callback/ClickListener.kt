package app.callback

import android.view.View

/**
 * The click listener that a binding class sets on its views: a click is passed back to the
 * binding with the number of the view it was set on.
 */
open class ClickListener(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {
    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int)
    }

    /** The same callback, as some binding classes name it. */
    interface ClickHandler : Listener

    override fun onClick(v: View?) {
        listener._internalCallbackOnClick(sourceId)
    }
}

/** The same click listener under the name the review list's binding (ReviewSortListBinding) uses. */
class OnClickListener(listener: Listener, sourceId: Int) : ClickListener(listener, sourceId) {
    interface Listener : ClickListener.Listener
}
