package ui

import android.view.View
import ui.binding.BindingAdapters

/** Visibility setter of the one-stop input binding: the view is gone while the flag is true. */
object VisibilityAdapter {

    @JvmStatic
    fun setVisible(view: View, hidden: Boolean) {
        BindingAdapters.setVisibleOrGone(view, hidden)
    }
}
