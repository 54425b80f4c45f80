/*
 * Binds a two-line row for a requesting input. The title is built from the family and first
 * furigana names, and the subtitle from three phone number parts, each through a format string
 * resource. setItem sets bit 0x1 and invalidateAll sets 0x2, and executeBindings redraws both
 * lines when either bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.onestop.confirm.ConfirmItem.InputInformation as InputItem

// The requesting input of an input row, by the name the bindings read it under.
private val InputItem.input get() = oneStopRequestingInput

class OneStopRequestingBinding(bindable: DataBindingComponent?, root: View, titleText: TextView?, subtitleText: TextView?) : TwoLineItemBinding(bindable, root, titleText, subtitleText) {
    /**
     * Starts at 0, so hasPendingBindings reports nothing until setItem or invalidateAll is called.
     */
    var dirtyFlags: Long = 0
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setItem(item: InputItem?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = this.item
        var titleContent: String? = null
        var subtitleContent: String? = null
        // With a null item both contents stay null, so the two lines are cleared.
        if (dirtyFlags and 0x3 != 0L && item != null) {
            // The names are passed family first, then first name, and the phone parts in the order
            // 1, 2, 3.
            titleContent = root.context.getString(2131821269, item.input.familyNameFurigana, item.input.firstNameFurigana)
            subtitleContent = root.context.getString(2131821271, item.input.phoneNumber1, item.input.phoneNumber2, item.input.phoneNumber3)
        }
        if (dirtyFlags and 0x3 != 0L) {
            TextViewBindingAdapter.setText(titleText, titleContent)
            TextViewBindingAdapter.setText(subtitleText, subtitleContent)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // Maps three view ids to binding slots 3, 4 and 5.
            put(2131296579, 3)
            put(2131296733, 4)
            put(2131296578, 5)
        }
    }
}
