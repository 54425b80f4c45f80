/*
 * Binds a form's selection row. The title and the placeholder come from the listener's form item,
 * and the chosen label comes from the item. An included error-text binding sits in slot 3 and is
 * carried along in every bind, pending check and invalidation. setItem sets 0x1, setListener sets
 * 0x2 and invalidateAll sets 0x4. Any set bit rewrites both texts, and the included binding then
 * runs its own bindings.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks4.ScreenItem
import jp.telrelia.app.model.form.FormItemInterface

/**
 * Binding of view_form_selection_item (a form's selection row, mapper case 118): the item's title
 * (binding_1), the chosen item's label or the placeholder while none is chosen (binding_2), and
 * the included error view (slot 3).
 */
class SelectionItemBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    SelectionItemBinding(component, root, bindings[3] as StringValueBinding, bindings[1] as TextView, bindings[2] as TextView) {

    /**
     * Four slots: slot 0 is the root, 1 and 2 are the two texts, and sIncludes places the included
     * error layout's binding in 3.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, sIncludes, null))

    /**
     * Declared before init, so this initializer runs first and the 0x4 that init's invalidateAll
     * writes is not overwritten afterwards.
     */
    private var dirtyFlags = -1L

    init {
        // Ties the included error binding to this one as its container.
        setContainedBinding(checkBox)
        labelView.tag = null
        valueView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: FormItemInterface.Selection.Item?) {
        mItem = item
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun setListener(listener: ScreenItem.SelectionItem?) {
        mListener = listener
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        requestRebind()
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        // Any bit rewrites both texts, because the title and the placeholder depend on the
        // listener while the label depends on the item.
        if (flags != 0L) {
            val resources = root.resources
            val formItem = mListener?.formItem
            TextViewBindingAdapter.setText(labelView, formItem?.getTitle(resources))
            // With no item, or an item whose label is null, the placeholder shows; with no
            // listener as well, the text is empty.
            TextViewBindingAdapter.setText(valueView, mItem?.label ?: formItem?.getPlaceholder(resources))
        }
        // Runs on every pass, even when this row's own flags are clear, so changes pending in the
        // included view still get bound.
        executeBindingsOn(checkBox)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        // Reports pending when this row or the included error view has work left.
        return checkBox.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        // Invalidates the included binding too, so a full rebind refreshes the error text as well.
        checkBox.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmField
        val sIncludes = ViewDataBinding.IncludedLayouts(4).apply {
            // Includes view_form_error_text_view under the root (slot 0) and puts its binding in
            // slot 3.
            setIncludes(0, arrayOf<String?>("view_form_error_text_view"), intArrayOf(3), intArrayOf(jp.telrelia.app.R.layout.view_form_error_text_view))
        }
    }
}
