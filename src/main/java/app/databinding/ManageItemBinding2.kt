/*
 * Binds one management row: the title text with a fixed suffix, the title's visibility from
 * enabled, and a status button whose label, background and start padding come from manageItem.
 * Each setter marks its own dirty bit, and executeBindings rewrites only the views that bit feeds.
 * The manage fragment is read only by the icon's click listener.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters as VisibilityBindingAdapters
import app.callback.ClickListener
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.R

/**
 * Slots 2, 1 and 3 of the six mapped slots become the parent's icon, title and button; slot 0 is
 * the root layout.
 */
class ManageItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ManageItemBinding(
    bindingComponent, root,
    bindings[2] as ImageView,
    bindings[1] as TextView,
    bindings[3] as Button
), ClickListener.ClickHandler {
    // Dirty flag bits: 1 = manage, 2 = enabled, 4 = title, 8 = manageItem, 16 = full rebind.
    @JvmField
    var mDirtyFlags = -1L
    /**
     * Attached to the icon on the first full rebind; its id 1 is ignored by the click handler.
     */
    @JvmField
    val mCallback85: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        icon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        title.tag = null
        button.tag = null
        setRootTag(root)
        mCallback85 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }
    override fun setEnabled(enabled: Boolean?) {
        this.mEnabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(57)
        requestRebind()
    }
    /**
     * Bit 1 is never tested in executeBindings, so a new fragment only changes where later icon
     * clicks go.
     */
    override fun setManage(manage: ManageFragment?) {
        this.mManage = manage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }
    override fun setManageItem(manageItem: ManageFragment.ManageItemStatus?) {
        this.mManageItem = manageItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(96)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Bit 16 reaches every block, because each mask tested below includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Every click reports FinalReturn regardless of sourceId; with no fragment set, the click does
     * nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val manage: ManageFragment? = this.mManage
        manage?.onItemAction(ManageFragment.ManageItemAction.FinalReturn)
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val enabled = this.mEnabled
        val titleValue = this.mTitle
        val manageItem = this.mManageItem
        // safeUnbox turns a null enabled into false, so the title is hidden only when enabled is
        // true.
        val titleGone = if ((flags and 0x12L) != 0L) safeUnbox(enabled) else false
        var statusText: String? = null
        // The title text is the title value followed by a fixed string resource.
        val titleString = if ((flags and 0x14L) != 0L) titleValue + this.title.resources.getString(R.string.manage_tax_return_status_title) else null
        val manageItemFlags = flags and 0x18L
        val backgroundRes: Int
        val dimension: Float
        if (manageItemFlags != 0L) {
            val isUndeclared: Boolean
            // Only the Undeclared status uses its own padding dimension; every other status uses
            // the shared one.
            if (manageItem == ManageFragment.ManageItemStatus.Undeclared) {
                isUndeclared = true
            } else {
                isUndeclared = false
            }
            if (manageItemFlags != 0L) {
                flags = flags or (if (isUndeclared) 64L else 32L)
            }
            val labelRes: Int
            // With no manageItem, both resource ids stay 0.
            if (manageItem != null) {
                labelRes = manageItem.labelRes
                backgroundRes = manageItem.backgroundRes
            } else {
                backgroundRes = 0
                labelRes = 0
            }
            if (isUndeclared) {
                dimension = button.resources.getDimension(R.dimen.manage_status_padding_undeclared)
            } else {
                dimension = button.resources.getDimension(R.dimen.manage_status_padding)
            }
            statusText = root.context.getString(labelRes)
        } else {
            dimension = 0.0f
            backgroundRes = 0
        }
        if ((flags and 0x10L) != 0L) {
            icon.setOnClickListener(mCallback85)
        }
        if ((0x14L and flags) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleString)
        }
        if ((0x12L and flags) != 0L) {
            VisibilityBindingAdapters.setGone(this.title, titleGone)
        }
        if ((flags and 0x18L) != 0L) {
            val button = this.button
            // Rounds to whole pixels; a non-zero dimension never rounds down to zero.
            val pixelSize = (0.5f + dimension).toInt()
            // Only the start padding changes; top, end and bottom keep their current values.
            // Example: 0.3 rounds to 0 and becomes 1, 2.6 becomes 3, and 0 stays 0.
            button.setPaddingRelative(
                if (pixelSize != 0) pixelSize else if (dimension == 0.0f) 0 else if (dimension > 0.0f) 1 else -1,
                button.paddingTop, button.paddingEnd, button.paddingBottom
            )
            button.setBackgroundResource(backgroundRes)
            TextViewBindingAdapter.setText(button, statusText)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps two view ids to slots 4 and 5 of the six mapped slots.
            sViewsWithIds.put(2131297231, 4)
            sViewsWithIds.put(2131297233, 5)
        }
    }
}
