/*
 * Binds a ListItem.ShopListItem into a row with the shop name, a badge count and an icon, and
 * opens an application dialog when the row is tapped. The setters set bit 1 for the item and bit 2
 * for the fragment, and invalidateAll sets bit 4. executeBindings redraws the texts and visibility
 * when the item changes or a full refresh runs, and attaches the click listener only on a full
 * refresh. The click handler reads the item and fragment at tap time. It passes the fragment's
 * selected year and the shop data to the dialog through a Bundle.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters
import app.callback.ClickListener
import app.navigation.ManageOneStopNavigator
import app.onestop.ListItem
import app.onestop.orderlist.OneStopOrderListFragment as OneStopApplyDialog
import app.util.KindedSupplier
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment

class OneStopShopItemBinding private constructor(c: DataBindingComponent?, view: View?, os: Array<Any?>)
    : OneStopItemBinding2(c, view, os[2] as ImageView, os[1] as TextView, os[3] as TextView), ClickListener.Listener {
    /**
     * The initial all-bits value is replaced with 4 by the invalidateAll call in init.
     */
    private var mDirtyFlags = -1L
    private val rootLayout: ConstraintLayout
    private val clickCallback: ClickListener
    /**
     * These properties delegate to the inherited item and fragment, so the setters, the bindings
     * and the click handler all read the same storage.
     */
    private var mItem: ListItem.ShopListItem? get() = item; set(value) { item = value }
    private var mFragment: ManageOneStopFragment? get() = fragment; set(value) { fragment = value }
    override fun setItem(flag: ListItem.ShopListItem?) {
        mItem = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setFragment(flag: ManageOneStopFragment?) {
        mFragment = flag
        synchronized(this) {
            // Bit 2 is outside every mask in executeBindings, so a new fragment only affects later
            // clicks.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    // Opens the online application dialog for the tapped shop
    override fun _internalCallbackOnClick(i: Int) {
        // A tap needs a fragment and a selected year; without either, nothing happens, and once a
        // fragment is set the item must be non-null because it is unwrapped with !!.
        val fragment = mFragment
        val item = mItem
        if (fragment != null) {
            val shopItem = item!!
            val year = fragment.selectedYear
            if (year != null) {
                val shopListItem = shopItem.shopListItem
                val dialog = OneStopApplyDialog()
                // The dialog receives its inputs as arguments under the keys "year" and
                // "shopListItem", which requires the shop data to be Serializable.
                val bundle = Bundle()
                bundle.putString("year", year)
                bundle.putSerializable("shopListItem", shopListItem)
                dialog.arguments = bundle
                val navigator = KindedSupplier.safeCastAncestor(fragment, ManageOneStopNavigator::class)
                // If no navigator is found, the result is null and the dialog is not shown.
                navigator?.showDialog(dialog)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var shopName: String? = null
        var hasBadge = false
        val badgeText: String?
        var badgeHidden = false
        var iconHidden = false
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val shopItem = mItem
        // Mask 5 is item (1) plus full refresh (4); setting only the fragment leaves the row's
        // views untouched.
        val j = dirtyFlags and 0x5L
        if (j != 0L) {
            val canOneStopOnlineApply: Boolean
            if (shopItem != null) {
                shopName = shopItem.shopListItem.shopName
                // The "%,d" pattern groups digits by the default locale, so a count of 1234
                // becomes "1,234" in an English locale.
                badgeText = String.format("%,d", shopItem.shopListItem.badgeCount)
                // A count of 0 still formats as "0", but hasBadge stays false, so the subtitle is
                // made invisible.
                if (shopItem.shopListItem.badgeCount > 0) {
                    hasBadge = true
                }
                canOneStopOnlineApply = shopItem.shopListItem.canOneStopOnlineApply
            } else {
                badgeText = null
                canOneStopOnlineApply = false
            }
            // A null item leaves both flags false, so the badge and the icon become invisible and
            // the title is cleared.
            badgeHidden = !hasBadge
            iconHidden = !canOneStopOnlineApply
        } else {
            badgeText = null
        }
        if (j != 0L) {
            BindingAdapters.setInvisible(icon, iconHidden)
            TextViewBindingAdapter.setText(title, shopName)
            BindingAdapters.setInvisible(subtitle, badgeHidden)
            TextViewBindingAdapter.setText(subtitle, badgeText)
        }
        // Only invalidateAll sets bit 4, so the listener is attached once per full refresh rather
        // than on every item change.
        if (dirtyFlags and 0x4L != 0L) {
            rootLayout.setOnClickListener(clickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // With no included bindings, only this binding's own flags decide whether work is pending.
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4L }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            60 -> setItem(variable as ListItem.ShopListItem?)
            75 -> setFragment(variable as ManageOneStopFragment?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.image1, 4)
        }
    }

    init {
        icon.setTag(null)
        rootLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        setRootTag(view)
        // The id 1 is handed back to _internalCallbackOnClick, which does not use it.
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    constructor(c: DataBindingComponent?, view: View?) : this(c, view, mapBindings(c, view, 5, null, sViewsWithIds))
}
