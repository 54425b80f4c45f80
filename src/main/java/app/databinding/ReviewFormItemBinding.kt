/*
 * Binds a review row from a ReviewFormItemModel. The item's title resource becomes the label text
 * and the model's value becomes the value text, except that selection items show the label of the
 * matching choice. setListener sets bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots
 * and clears the bits, then updates labelView visibility and both texts when either bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.form.ReviewFormItemModel
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.BelroRaFormItem
import ui.binding.BindingAdapters

class ReviewFormItemBinding(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    labelView: TextView,
    valueView: TextView
) : TextPairBaseBinding(dataBindingComponent, root, labelView, valueView) {
    /**
     * Starts at 0, so nothing is pending until setListener or invalidateAll runs.
     */
    var dirtyFlags: Long = 0

    override fun setListener(listener: ReviewFormItemModel?) {
        this.listener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val listener = this.listener
        var shouldShowLabel = false
        var labelText: String? = null
        var valueText: String? = null
        // A null listener leaves both texts null and shouldShowLabel false.
        if (dirtyFlags and 0x3 != 0L && listener != null) {
            // Every item shows its label except a BelroRaFormItem.Comment.
            shouldShowLabel = listener.item !is BelroRaFormItem.Comment
            val context = root.context
            valueText = when (listener.item) {
                is FormItemInterface.Selection -> {
                    // If no selection item's value equals the current value, find returns null and
                    // the value text is cleared. For example, value "2" against items valued "1"
                    // and "3" shows nothing.
                    val value = listener.value
                    // selections show the label of the chosen item instead of its raw value
                    (listener.item as FormItemInterface.Selection)
                        .getSelectionItems(context.resources)
                        .find { it.value == value }
                        ?.label
                }
                else -> listener.value
            }
            // The label always comes from the item's titleResId, resolved through the row's
            // context.
            labelText = context.getString(listener.item.titleResId)
        }
        if (dirtyFlags and 0x3 != 0L) {
            BindingAdapters.setVisibleOrInvisible(labelView, !shouldShowLabel)
            TextViewBindingAdapter.setText(labelView, labelText)
            TextViewBindingAdapter.setText(valueView, valueText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        super.requestRebind()
    }

    companion object {
        @JvmField
        val viewIdIndexes = SparseIntArray().apply {
            // Maps one view id to binding slot 3.
            put(2131296575, 3)
        }
    }
}
