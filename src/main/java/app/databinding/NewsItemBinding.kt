/*
 * Binds a search-result row. Its text is the item's title, and clicking the root opens the item's
 * first link. setUser sets 0x1, setCategory sets 0x2 and invalidateAll sets 0x4. executeBindings
 * updates the text on 0x1 or 0x4 and attaches the click listener on 0x4. The fragment from
 * setCategory is read only inside the click.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import com.facebook.drawee.view.SimpleDraweeView
import app.mapper.openIfHandled
import app.search.list.SearchResultItem.SearchResultOtherViewItem
import app.search.ui.SearchResultFragment

class NewsItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : AvatarBinding(component, view, bindings[2] as SimpleDraweeView, bindings[1] as TextView), ClickListener.ClickHandler {

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds))

    var dirtyFlags: Long = -1L

    val rootLayout: ConstraintLayout
    val clickListener: ClickListener



    override fun setUser(user: SearchResultOtherViewItem?) {
        this.user = user
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }
    override fun setCategory(category: SearchResultFragment?) {
        this.category = category
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(88)
        super.requestRebind()
    }
    /**
     * Needs the fragment. Once it is set, user must be set too, or !! throws NullPointerException.
     * Only the first entry of items is used, and an empty list drops the click. The click is
     * logged before the context check, so a detached fragment still logs but opens nothing. When
     * openIfHandled returns true, the web view is skipped.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val otherViewItem = user
        val fragment = category
        if (fragment == null) return
        val otherItem = otherViewItem!!.items.firstOrNull() ?: return
        fragment.supershipDispatcher.logClickTip(otherItem)
        val context = fragment.context ?: return
        val url = otherItem.url
        if (context.openIfHandled(url)) return
        fragment.openWebView(url, otherItem.title)
    }
    public override fun executeBindings() {
        var searchResultUserSubName: String? = null

        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val otherViewItem = this.user


        // batch finished
        if ((dirtyFlags and 0x5L) != 0L) {
            if (otherViewItem != null) {
                searchResultUserSubName = otherViewItem.title
            }


            TextViewBindingAdapter.setText(this.nameView, searchResultUserSubName)
        }
        if ((dirtyFlags and 0x4L) != 0L) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        super.requestRebind()
    }
    init {
        this.rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        nameView.setTag(null)
        setRootTag(view)
        clickListener = ClickListener(this, 1)
        this.invalidateAll()
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

            init {
            // Maps one layout view id to slot 2, the SimpleDraweeView passed to AvatarBinding.
            sViewsWithIds.put(2131297180, 2)
        }
    }
}
