package app.adapters

import android.view.View

/** The visibility binding of the annual calendar page (ShippingListBinding): the view shows while its flag is true. */
object ViewBindingAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
