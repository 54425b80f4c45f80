/*
 * Shows an error code in the base's titleView. setChooser stores the ErrorCode, raises bit 1 and
 * requests a rebind, and executeBindings formats the code into a string resource.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.onestop.error.ErrorItem

class StatusTextBinding : TitleBinding {
    /**
     * Starts at zero, so nothing is pending until setChooser or invalidateAll runs.
     */
    var mDirtyFlags: Long = 0

    override fun setChooser(chooser: ErrorItem.ErrorCode?) {
        this.chooser = chooser
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    protected override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val chooser = this.chooser
        // Mask 3 covers bit 1 (setChooser) and bit 2 (invalidateAll). A null chooser writes null
        // text, so the title does not keep an old code.
        val chooserDirty = mDirtyFlags and 3L
        var statusCodeText: String? = null
        if (chooserDirty != 0L && chooser != null) {
            val context = root.context
            statusCodeText = context.getString(2131821169, chooser.errorCode)
        }
        if (chooserDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, statusCodeText)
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
            // Full invalidation here uses bit 2, which the 3L mask in executeBindings picks up.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    constructor(bindingComponent: DataBindingComponent?, root: View, titleView: TextView) : super(bindingComponent, root, titleView)
}
/* flag mapping
    flag 0 (0x1L): chooser
flag mapping end*/
