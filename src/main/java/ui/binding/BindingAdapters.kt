package ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat

/**
 * Visibility and tint setters the generated bindings call. The bindings pass a flag that is true
 * when the view is to be hidden (an error view gets its field's "valid" flag, a progress bar
 * "not loading").
 */
object BindingAdapters {

    @JvmStatic
    fun setVisible(view: View, hidden: Boolean) {
        setVisibleOrGone(view, hidden)
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setVisibleOrInvisible(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    /** An icon button's state: the drawable it shows (the PIN step's eye toggles). */
    @JvmStatic
    fun setIconState(view: ImageView, icon: Int) {
        view.setImageResource(icon)
    }

    @JvmStatic
    fun setTint(view: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }

    @JvmStatic
    fun setGone(view: View, hidden: Boolean) {
        setVisibleOrGone(view, hidden)
    }

    @JvmStatic
    fun setVisibleIf(view: View, hidden: Boolean) {
        setVisibleOrGone(view, hidden)
    }

    /** The password forms' error texts (ProgressFormBinding): gone while there is no message. */
    @JvmStatic
    fun setActive(view: View, hidden: Boolean) {
        setVisibleOrGone(view, hidden)
    }

    @JvmStatic
    fun setInvisible(view: View, hidden: Boolean) {
        setVisibleOrInvisible(view, hidden)
    }

    /** These take a flag that is true when the view is to be shown. */
    @JvmStatic
    fun visibleOrGone(view: View, visible: Boolean) {
        setVisibleOrGone(view, !visible)
    }

    /**
     * The main screen's bars (MainActivity.setToolbarVisible, setBottomNavigationVisible) pass a flag that is true when
     * the bar is to be hidden: the toolbar is collapsed to 1 pixel with it, and its callers pass true over the screens
     * that have their own bar (a screen open in the manage tab, the search over home) and false to bring the bars back.
     */
    @JvmStatic
    fun setViewVisible(view: View, hidden: Boolean) {
        setVisibleOrGone(view, hidden)
    }

    @JvmStatic
    fun visibleOrInvisible(view: View, visible: Boolean) {
        setVisibleOrInvisible(view, !visible)
    }

    @JvmStatic
    fun setImageRes(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    fun setImageVisible(view: View, visible: Boolean) {
        setVisibleOrGone(view, !visible)
    }

    /** Moves the view sideways by offset pixels (badges placed along a rating bar). */
    @JvmStatic
    fun setOffset(view: View, offset: Float) {
        view.translationX = offset
    }

    /**
     * Places a mark line across a calendar row at a fraction of the row's width (the monthly order
     * rows' dashed lines at the 10th and the 20th of the month): its horizontal bias in the row.
     */
    @JvmStatic
    fun setPhaseOffset(view: View, offset: Float) {
        val params = view.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ?: return
        params.horizontalBias = offset
        view.layoutParams = params
    }

    /** Sets the view's text (android:text). */
    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) {
        view.text = text
        setVisibleOrGone(view, text.isNullOrEmpty())
    }
}
