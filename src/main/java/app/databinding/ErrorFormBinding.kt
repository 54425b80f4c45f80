/*
 * Binds a multiline text form item to an input field's hint and to a title view, and drives an
 * included child binding held as clearButton. setSuggestion sets bit 0x2, and invalidateAll sets
 * 0x4 and also invalidates the child. executeBindings fills the hint and title, then runs the
 * child's pending bindings. The child's own changes come back through onFieldChange as bit 0x1.
 * The companion holds the include and id tables used when the layout's views are mapped.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks4.ScreenItem as FormItems
import jp.telrelia.app.R

class ErrorFormBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    labelView: TextView,
    inputField: EditText,
    clearButton: StringValueBinding,
    hintView: TextView
) : SearchEditBinding(bindingComponent, root, labelView, inputField, clearButton, hintView) {
    @JvmField
    var mDirtyFlags = 0L

    override fun setSuggestion(suggestion: FormItems.TextMultiLineItem?) {
        mSuggestion = suggestion
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val suggestion = mSuggestion
        // Mask 6 covers a new suggestion or a full rebind. A change reported by the child (bit
        // 0x1) alone leaves the hint and title untouched.
        val bindFlags = dirtyFlags and 6L
        var placeholder: CharSequence? = null
        var title: CharSequence? = null
        // With no suggestion, both values stay null and the hint and title are cleared.
        if (bindFlags != 0L && suggestion != null) {
            placeholder = suggestion.formItem.getPlaceholder(root.context.resources)
            title = suggestion.formItem.getTitle(root.context.resources)
        }
        if (bindFlags != 0L) {
            inputField.hint = placeholder
            TextViewBindingAdapter.setText(hintView, title)
        }
        // Runs on every pass whatever the bits are, so the child's pending changes are written
        // along with this binding's.
        executeBindingsOn(clearButton)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending child work also counts as pending here, so a caller that checks this sees the
        // nested view's changes.
        if (clearButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        // Invalidates the child too, so a full rebind also rewrites the included view.
        clearButton.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the included child binding. Other ids are ignored.
            0 -> return onChangeClearButton(`object` as StringValueBinding?, fieldId)
        }
        return false
    }

    private fun onChangeClearButton(clearButton: StringValueBinding?, fieldId: Int): Boolean {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            // Returning true reports the change as one that needs a rebind. Any other fieldId
            // leaves the bits unchanged and returns false.
            return true
        }
        return false
    }

    /** The input, the included error view and the title, under the names the mapper reads. */
    @JvmField val inputEdit: EditText = inputField
    @JvmField val formError: StringValueBinding = clearButton
    @JvmField val titleText: TextView = hintView

    companion object {
        @JvmField
        val sIncludes = ViewDataBinding.IncludedLayouts(5)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Layout index 0 includes view_form_error_text_view into binding slot 3.
            sIncludes.setIncludes(0, arrayOf("view_form_error_text_view"), intArrayOf(3), intArrayOf(R.layout.view_form_error_text_view))
            sViewsWithIds = SparseIntArray()
            // The view with id container is mapped to slot 4.
            sViewsWithIds.put(R.id.container, 4)
        }
    }
}
