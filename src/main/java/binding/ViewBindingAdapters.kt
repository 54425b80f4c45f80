package binding

import android.view.View
import ui.binding.BindingAdapters

/**
 * The notice rows' binding adapters: setVisible shows a view while its flag is true (a notice
 * certificate's fields while it is unread); setGone hides a view while its flag is
 * true, as the other bindings' adapter does.
 */
object ViewBindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = BindingAdapters.setVisibleOrGone(view, !visible)

    @JvmStatic
    fun setGone(view: View, hidden: Boolean) = BindingAdapters.setGone(view, hidden)
}
