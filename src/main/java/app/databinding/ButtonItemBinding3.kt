/*
 * Binds a ButtonType to a row with an icon and a title, and on a tap opens a search screen chosen
 * by that type through the bound SearchFragment. Each setter sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings takes the flags, clears them, and updates
 * only the views whose inputs changed. The click listener is attached during the full refresh that
 * invalidateAll schedules from init. Its callback reads uiEvent and uiState at tap time, not at
 * bind time.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import app.callbacks6.AreaChooserFragment
import app.callbacks6.BaseSearchFragment
import app.callbacks6.ButtonType
import app.callbacks6.ChooseCategoryFragment
import app.callbacks6.NarrowedDonationFragment
import app.callbacks6.NarrowedPaymentFragment
import app.callbacks6.SearchFragment

class ButtonItemBinding3 private constructor(c: DataBindingComponent?, view: View?, os: Array<Any?>)
    : StateEventBinding(c, view, 0), ClickListener.Listener {
    /**
     * The bits are 1 for uiEvent, 2 for uiState and 4 for a full refresh; init calls
     * invalidateAll, which replaces this all-bits start value with 4.
     */
    private var mDirtyFlags = -1L
    private val rootLayout: LinearLayout
    private val iconView: ImageView
    private val titleView: TextView
    private val clickCallback: ClickListener
    override fun setUiState(flag: ButtonType?) {
        uiState = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * No mask in executeBindings tests bit 1, so setting uiEvent only schedules a rebind; the
     * fragment itself is used only when the row is clicked.
     */
    override fun setUiEvent(flag: SearchFragment?) {
        uiEvent = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun _internalCallbackOnClick(i: Int) {
        val searchFragment = uiEvent
        val navType = uiState
        // Without a SearchFragment a tap does nothing, whatever uiState holds.
        if (searchFragment == null) {
            return
        }
        // Once uiEvent is set, uiState must be non-null because it is unwrapped with !!; ordinals
        // 0 to 3 map in order to the four fragment types, so ordinal 2 opens a
        // NarrowedPaymentFragment.
        val baseSearchFragment: BaseSearchFragment = when (navType!!.ordinal) {
            0 -> ChooseCategoryFragment()
            1 -> NarrowedDonationFragment()
            2 -> NarrowedPaymentFragment()
            3 -> AreaChooserFragment()
            else -> throw NoWhenBranchMatchedException()
        }
        searchFragment.openFragment(baseSearchFragment)
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        val drawable: Drawable?
        val string2: String?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val navType = uiState
        // Mask 6 covers uiState (2) and full refresh (4); after init the flags are 4, so j is 4
        // and the icon and title are loaded.
        val j = dirtyFlags and 6L
        if (j != 0L && navType != null) {
            val context = root.context
            drawable = ContextCompat.getDrawable(context, navType.iconRes)
            val context1 = root.context
            string2 = context1.getString(navType.titleRes)
        } else {
            drawable = null
            string2 = null
        }
        // Only invalidateAll sets bit 4, so the listener is reattached only on a full refresh.
        if (dirtyFlags and 4L != 0L) {
            rootLayout.setOnClickListener(clickCallback)
        }
        if (j != 0L) {
            iconView.setImageDrawable(drawable)
            TextViewBindingAdapter.setText(titleView, string2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        // This replaces any pending bits with 4 alone; every mask includes 4, so all views are
        // redrawn.
        synchronized(this) { mDirtyFlags = 0x4L }
        super.requestRebind()
    }

    /**
     * Returning false for unknown ids tells the caller that this binding does not hold that
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            4 -> setUiState(variable as ButtonType?)
            75 -> setUiEvent(variable as SearchFragment?)
            else -> return false
        }
        return true
    }

    /**
     * There are no observed fields, so no change ever marks this binding dirty.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    init {
        rootLayout = os[0] as LinearLayout
        rootLayout.setTag(null)
        iconView = os[1] as ImageView
        iconView.setTag(null)
        titleView = os[2] as TextView
        titleView.setTag(null)
        setRootTag(view)
        // The id 1 comes back as the argument of _internalCallbackOnClick, which ignores it.
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills three slots: root at 0, icon at 1 and title at 2, matching the casts in
     * init.
     */
    constructor(c: DataBindingComponent?, view: View?) : this(c, view, mapBindings(c, view, 3, null, null))
}
