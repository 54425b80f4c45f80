package app.ui.actions

import android.view.View

/** The click listener ManageItemBinding3 sets on its button: a click is passed back to the binding with the view's number. */
class Clickable(private val listener: OnClickListener, private val sourceId: Int) : View.OnClickListener {
    interface OnClickListener {
        fun onClick(sourceId: Int)
    }

    override fun onClick(v: View?) = listener.onClick(sourceId)
}
