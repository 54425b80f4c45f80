/*
 * Binds one refine-condition chip on a search result screen: the tag's title goes into a text
 * view, and a remove button drops that tag and searches again. setPrimaryItem stores the tag and
 * marks bit 0x2. setSecondaryItem stores the result screen and marks 0x1, which only the click
 * handler reads. executeBindings takes and clears the bits under the lock, sets the title on 0x2
 * or 0x4 and attaches the listener on 0x4.
 */
package app.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import search.SearchTagItem
import app.search.ui.SearchResultFragment

class SearchConditionRefineItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View, objects: Array<out Any?>
) : AbstractMessageBinding(bindingComponent, root, 0), ClickListener.Listener {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    var mDirtyFlags: Long = -1

    /** The tag and the result screen, under the base's fields (primaryItem, secondaryItem). */
    private var mPrimaryItem: SearchTagItem?
        get() = primaryItem
        set(value) { primaryItem = value }
    private var mSecondaryItem: SearchResultFragment?
        get() = secondaryItem
        set(value) { secondaryItem = value }
    val removeClickListener: ClickListener

    override fun setPrimaryItem(viewModel: SearchTagItem?) {
        mPrimaryItem = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setSecondaryItem(viewModel: SearchResultFragment?) {
        mSecondaryItem = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Ignored without the result screen; with it, the tag must be set or the !! throws.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val x = mSecondaryItem
        val value = mPrimaryItem
        if (x != null) {
            val item = value!!
            val type = item.type
            // A tag with no type is removed as a keyword; a typed tag is removed by its condition
            // id and type. Whichever removal result comes back is handed to navigateToSearch.
            when (type) {
                null -> x.searchCondition.removeKeyword(item)
                else -> x.searchCondition.removeRefineCondition(item.conditionId, type)
            }.run {
                x.navigateToSearch(this)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var keywordTextViewText: String? = null
        val item = mPrimaryItem
        if (dirtyFlags and 0x6L != 0L) {
            // A null tag clears the text.
            keywordTextViewText = item?.title
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if (dirtyFlags and 0x4L != 0L) {
            removeButton.setOnClickListener(removeClickListener)
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(keywordText, keywordTextViewText)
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
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    val removeButton: ImageButton
    val keywordText: TextView

    init {
        (objects[0] as LinearLayout).setTag(null)
        removeButton = objects[1] as ImageButton
        removeButton.setTag(null)
        keywordText = objects[2] as TextView
        keywordText.setTag(null)
        setRootTag(root)
        // Id 1; _internalCallbackOnClick ignores sourceId.
        removeClickListener = ClickListener(this, 1)
        // Sets bit 0x4, so the first pass sets the text and attaches the listener.
        invalidateAll()
    }
}
