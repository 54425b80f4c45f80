package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import app.callbacks.FilterConditionRow
import app.callbacks.FilterListener
import app.dialog.BaseFragment
import ui.binding.BindingAdapters

/**
 * Flag bits: 1 is checked, 2 is model, 4 is listener and 8 is full invalidation. Bits 0x10 and
 * 0x20 are set only inside executeBindings, to record which hasChildren branch was taken.
 */
class SelectableItemBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : TextCheckBinding(bindingComponent, root, bindings[1] as TextView), ClickListener.Handler {
    /**
     * Starts with every bit set until init calls invalidateAll, which replaces it with 8.
     */
    var mDirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val leftIcon: ImageView
    val rightIcon: ImageView
    val mCallback3: ClickListener

    init {
        bindings[4] as FrameLayout
        this.titleText.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        leftIcon = bindings[2] as ImageView
        leftIcon.tag = null
        rightIcon = bindings[3] as ImageView
        rightIcon.tag = null
        setRootTag(root)
        // listeners
        mCallback3 = ClickListener(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)) {
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(56)
        super.requestRebind()
    }

    override fun setModel(model: FilterConditionRow?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setListener(listener: FilterListener?) {
        // The listener is stored as a BaseFragment, so a FilterListener that is not a BaseFragment
        // throws ClassCastException here.
        this.listener = listener as BaseFragment?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Nothing happens while no listener is set. The model is passed on as it is, even when null.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val arg0 = this.listener
        val arg1 = this.model
        if (arg0 != null) {
            (arg0 as FilterListener).onFilterConditionSelected(arg1)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val checked = this.checked
        val model = this.model
        var rightVisible = true
        var label: String? = null
        val textColor: Int
        val hasChildren: Boolean
        val clickable: Boolean
        val leftVisible: Boolean
        // 0xb covers checked, model and full invalidation. The listener bit alone starts no
        // rebind, because the listener is read only when a click happens.
        if (dirtyFlags and 0xb != 0L) {
            if (model != null) {
                val context = this.root.context
                textColor = ContextCompat.getColor(
                    context,
                    if (checked) 2131099690 else if (!model.isSelectable) 2131099688 else 2131099685
                )
                hasChildren = model.hasChildren()
                // A checked row stays clickable even when its model is not selectable.
                clickable = model.isSelectable || checked
            } else {
                textColor = 0
                hasChildren = false
                clickable = false
            }
            if (hasChildren) {
                dirtyFlags = dirtyFlags or 0x20
            } else {
                dirtyFlags = dirtyFlags or 0x10
            }
            // 0xa covers model and full invalidation. On a checked-only change leftVisible stays
            // false, but leftIcon is written only under 0xa anyway.
            leftVisible = if (dirtyFlags and 0xa != 0L) !hasChildren else false
            if (dirtyFlags and 0xa != 0L && model != null) {
                label = model.getLabel(this.root.context)
            }
        } else {
            textColor = 0
            hasChildren = false
            clickable = false
            leftVisible = false
        }
        // Bit 0x10 is set only for rows without children. Only leaf rows therefore derive
        // notChecked from checked.
        val notChecked = if (dirtyFlags and 0x10 != 0L) !checked else false
        if (dirtyFlags and 0xb != 0L) {
            // Example: an unchecked leaf row shows the right icon and a checked one hides it. A
            // row with children keeps rightVisible true.
            if (!hasChildren) {
                rightVisible = notChecked
            }
        } else {
            rightVisible = false
        }
        if (dirtyFlags and 0xa != 0L) {
            TextViewBindingAdapter.setText(this.titleText, label)
            BindingAdapters.setVisible(this.leftIcon, leftVisible)
        }
        if (dirtyFlags and 0xb != 0L) {
            this.titleText.setTextColor(textColor)
            this.rootLayout.setOnClickListener(this.mCallback3)
            this.rootLayout.isClickable = clickable
            BindingAdapters.setVisible(this.rightIcon, rightVisible)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(2131296299, 4)
        }
    }
}
