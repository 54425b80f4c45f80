/*
 * Fills one selection row of a form. The label and hint come from the listener's formItem, the
 * value text comes from the selected item's label, and an included checkBox binding is flushed
 * after each pass. Setters and invalidateAll OR bits into dirtyFlags and request a rebind.
 * executeBindings takes a copy of the bits, clears them, and updates only the view groups whose
 * bits are set. Change events from the included binding arrive through onFieldChange.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import jp.telrelia.app.model.form.FormItemInterface
import app.callbacks4.ScreenItem.SelectionItem

class FormSelectionBinding : SelectionItemBinding {

    /**
     * Bits: 0x1 included binding changed, 0x2 listener, 0x4 item, 0x8 full invalidation. 0x10 and
     * 0x20 are set inside executeBindings to record whether the item was null.
     */
    var dirtyFlags: Long = 0

    override fun setItem(item: FormItemInterface.Selection.Item?) {
        this.mItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }
    override fun setListener(listener: SelectionItem?) {
        this.mListener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var selectionListenerFormItemPlaceholder: CharSequence? = null
        var selectionListenerFormItemTitle: CharSequence? = null
        var itemNotNull = false
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val selectionListener = this.mListener
        val item = this.mItem

        // Mask 0xA matches a new listener (0x2) or a full invalidation (0x8). Example: after only
        // setListener the flags are 0x2, so title and hint are recomputed, while 0x2 and 0xC is
        // zero and the value text is left alone. A null listener leaves both strings null, which
        // clears the label and hint.
        if ((dirtyFlags and 0xAL) != 0L && selectionListener != null) {
            val selectionListenerFormItemPlaceholderContext = root.context
            val selectionListenerFormItemPlaceholderResources = selectionListenerFormItemPlaceholderContext.resources
            selectionListenerFormItemPlaceholder = selectionListener.formItem.getPlaceholder(selectionListenerFormItemPlaceholderResources)
            val selectionListenerFormItemTitleContext = root.context
            val selectionListenerFormItemTitleResources = selectionListenerFormItemTitleContext.resources
            selectionListenerFormItemTitle = selectionListener.formItem.getTitle(selectionListenerFormItemTitleResources)
        }

        // Mask 0xC matches a new item (0x4) or a full invalidation (0x8).
        if ((dirtyFlags and 0xCL) != 0L) {

            // read item != null
            itemNotNull = item != null
            if ((dirtyFlags and 0xCL) != 0L) {
                if (itemNotNull) {
                    dirtyFlags = dirtyFlags or 0x20L;
                } else {
                    dirtyFlags = dirtyFlags or 0x10L;
                }
            }
        }

        // read item != null ? item.label : null
        val itemNotNullItemLabel = if ((dirtyFlags and 0x20L) != 0L && item != null) item.label else null

        val itemNotNullItemLabelAs = if ((dirtyFlags and 0xCL) != 0L && itemNotNull) itemNotNullItemLabel else null

        // batch finished
        if ((dirtyFlags and 0xAL) != 0L) {

            TextViewBindingAdapter.setText(this.labelView, selectionListenerFormItemTitle)
            this.valueView.setHint(selectionListenerFormItemPlaceholder);
        }
        if ((dirtyFlags and 0xCL) != 0L) {

            TextViewBindingAdapter.setText(this.valueView, itemNotNullItemLabelAs)
        }
        // Runs on every pass, so pending changes in the included checkBox binding are applied even
        // when none of this binding's bits are set.
        ViewDataBinding.executeBindingsOn(checkBox);
    }

    /**
     * Pending if this binding's flags or the included checkBox binding still need a pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (checkBox.hasPendingBindings()) {
            return true
        }
        return false
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        checkBox.invalidateAll();
        super.requestRebind()
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeCheckboxHolder(`object` as StringValueBinding?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, so a rebind is scheduled. 0x1 is in neither
     * mask, so that pass only flushes the checkBox binding.
     */
    private fun onChangeCheckboxHolder(checkboxHolder: StringValueBinding?, fieldId: Int): Boolean {
        // fieldId 0 means that every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    constructor(component: DataBindingComponent?, root: View, checkboxHolder: StringValueBinding, titleView: TextView, valueView: TextView) : super(component, root, checkboxHolder, titleView, valueView)

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

            init {
            // Sizes the include table for four bound views and puts the view_form_error_text_view
            // layout at slot 3 under the root at slot 0.
            sIncludes = ViewDataBinding.IncludedLayouts(4);
            sIncludes.setIncludes(0, arrayOf("view_form_error_text_view"), intArrayOf(3),
                    intArrayOf(2131493110))
        }
    }
}
