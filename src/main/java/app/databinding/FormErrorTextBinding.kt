/*
 * Binds a form row's suggestion item to an input field and a title view, and drives an included
 * error view. setSuggestion stores the item, marks bit 0x2 and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under the lock. When bit 0x2 or 0x4 is set, it copies the
 * item's placeholder into the field's hint and its title into the title view, both resolved with
 * the root's resources. The included binding is rebound, checked for pending work and invalidated
 * together with this one.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks4.ScreenItem.TextSingleLineItem

class FormErrorTextBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    inputField: EditText,
    suggestion: StringValueBinding,
    hintView: TextView
) : SearchInputBinding(
    bindingComponent,
    root,
    inputField,
    suggestion,
    hintView
) {
    /**
     * Dirty bits: 0x1 comes from onFieldChange, 0x2 from setSuggestion and 0x4 from invalidateAll.
     * The value starts at zero, so nothing is pending until one of these runs.
     */
    var mDirtyFlags = 0L

    override fun setSuggestion(suggestion: TextSingleLineItem?) {
        mSuggestion = suggestion
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var formItemHint: CharSequence? = null
        val suggestion = mSuggestion
        var formItemName: CharSequence? = null
        // With no suggestion both texts stay null, so the hint and title are cleared rather than
        // left stale.
        if (dirtyFlags and 0x6L != 0L) {
            if (suggestion != null) {
                // read suggestion.formItem.placeholder
                formItemHint = suggestion.formItem.getPlaceholder(root.context.resources)
                // read suggestion.formItem.title
                formItemName = suggestion.formItem.getTitle(root.context.resources)
            }
        }
        if (dirtyFlags and 0x6L != 0L) {
            inputField.hint = formItemHint
            TextViewBindingAdapter.setText(hintView, formItemName)
        }
        // Runs even when no own bit was set, so the included error view still applies its own
        // pending changes.
        executeBindingsOn(clearButton)
    }

    /**
     * Pending if this binding has unapplied bits or the included error view still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (clearButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits; 0x4 alone is enough to pass the 0x6 check and
            // rebind everything.
            mDirtyFlags = 0x4L
        }
        clearButton.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSuggestion(
                `object` as StringValueBinding?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeSuggestion(Suggestion: StringValueBinding?, fieldId: Int): Boolean {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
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
        val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            val includes = ViewDataBinding.IncludedLayouts(4)
            includes.setIncludes(
                0,
                arrayOf<String?>("view_form_error_text_view"),
                intArrayOf(3),
                intArrayOf(2131493110)
            )
            sIncludes = includes
        }
    }
}
