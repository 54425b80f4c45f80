package app.databinding

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.onestop.error.ErrorItem
import app.onestop.error.ErrorLinkSpan
import app.onestop.error.OnestopErrorFragment

/**
 * Builds the header text with a clickable link span and sets the detail text from the item.
 */
class SpannablePresenterBinding(bindingComponent: DataBindingComponent?, v: View, header: TextView, detail: TextView) :
    TwoTextItemBinding(bindingComponent, v, header, detail)
{
    // Dirty flag bits: 1 = header, 2 = item, 4 = full rebind.
    @JvmField
    var mDirtyFlags: Long = 0

    override fun setHeader(header: OnestopErrorFragment?) {
        this.mHeader = header
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }
    override fun setItem(item: ErrorItem.ErrorLinkPart?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Nothing else sets this bit. Flags start at 0, so nothing binds until a setter or
            // invalidateAll runs.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val header = this.mHeader
        val item = this.mItem
        // 7 is header, item or full rebind. The header text is rebuilt for any of them because the
        // span captures header.
        val changedFlags = 7L and flags
        var detailRes = 0
        var builder: SpannableStringBuilder? = null
        if (changedFlags != 0L) {
            // With a null item, builder stays null and the header text is cleared.
            if (item != null) {
                val context = root.context
                val text = context.getString(item.textRes)
                val linkText = context.getString(item.linkRes)
                builder = SpannableStringBuilder(text)
                val span = ErrorLinkSpan(header, item)
                // linkText must occur in text, or start is -1 and setSpan fails. Only the first
                // occurrence is linked. Example: text "See help here" with link "help" gives span
                // 4 to 8.
                val start = builder.indexOf(linkText)
                val linkStart = builder.indexOf(linkText)
                builder.setSpan(span, start, linkText.length + linkStart, 33)
            }
            // 6 is item or full rebind. A header-only change leaves the detail text as it is.
            if ((flags and 6L) != 0L && item != null) {
                detailRes = item.detailRes
            }
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(firstText, builder)
        }
        if ((flags and 6L) != 0L) {
            secondText.setText(detailRes)
        }
    }
}
