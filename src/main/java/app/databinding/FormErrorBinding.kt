/*
 * Binds a DetailInputItem and an input string into a form row that has an included header, a hint
 * label, two titles and an edit field. Setters mark bits in mDirtyFlags: 2 for formState, 4 for
 * inputText and 8 for a full refresh, while a header change marks 1. executeBindings recomputes
 * the labels only when formState or a full refresh is pending. It pushes the input text only when
 * that text or a full refresh is pending. The included header is a contained binding, so its
 * pending work is counted here and executed at the end of each pass.
 */
package app.databinding

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks4.ScreenItem
import jp.telrelia.app.R

class FormErrorBinding private constructor(c: DataBindingComponent?, view: View?, os: Array<Any?>)
    : EditFormBinding(c, view, os[5] as StringValueBinding, os[1] as TextView, os[9] as EditText, os[8] as LinearLayout, os[4] as TextView, os[7] as LinearLayout, os[3] as TextView) {
    private var mDirtyFlags = -1L
    private val errorTextView: TextView
    override fun setInputText(flag: String?) {
        inputText = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun setFormState(flag: ScreenItem.DetailInputItem?) {
        formState = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var string: SpannedString? = null
        val title: CharSequence?
        val placeholder: CharSequence?
        val subTitle: CharSequence?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val flag = formState
        val inputText = this.inputText
        // Mask 0xa is formState (2) plus full refresh (8); setting only the input text gives j
        // equal to 0 and leaves the labels as they are.
        val j = dirtyFlags and 0xaL
        if (j != 0L && flag != null) {
            val context = root.context
            val resources = context.resources
            title = flag.paymentDateFormItem.getTitle(resources)
            val context1 = root.context
            // The hint label is a resource string, optionally followed by a space and a marker
            // string in a colour taken from resources.
            val spannableStringBuilder = SpannableStringBuilder()
            val resources1 = context1.resources
            spannableStringBuilder.append(resources1.getString(2131820907))
            // The marker is appended when either item is required
            if (listOf(flag.paymentDateFormItem, flag.paymentAmountFormItem).any { it.validationRule.required }) {
                spannableStringBuilder.append(" ")
                val foregroundColorSpan = ForegroundColorSpan(ResourcesCompat.getColor(resources1, 2131099691, null))
                // The length is read before the marker is appended, so the span runs from there to
                // the new end and colours only the marker, not the label.
                val length = spannableStringBuilder.length
                spannableStringBuilder.append(resources1.getString(2131820905))
                spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length, 17)
            }
            // The builder is frozen into an immutable SpannedString before it is handed to the
            // view.
            string = SpannedString(spannableStringBuilder)
            val context2 = root.context
            placeholder = flag.paymentDateFormItem.getPlaceholder(context2.resources)
            val context3 = root.context
            subTitle = flag.paymentAmountFormItem.getTitle(context3.resources)
        } else {
            subTitle = null
            title = null
            placeholder = null
        }
        // Mask 0xc is inputText (4) plus full refresh (8), so a formState change alone does not
        // overwrite what the edit field currently holds.
        val j2 = dirtyFlags and 0xcL
        if (j != 0L) {
            TextViewBindingAdapter.setText(hintView, string)
            // errorTextView shows the main item's title, and titleView shows the sub item's
            // title.
            TextViewBindingAdapter.setText(errorTextView, title)
            TextViewBindingAdapter.setText(titleView, subTitle)
            // The placeholder comes from the date item, while the subtitle comes from the amount
            // item.
            textInputField.setHint(placeholder)
        }
        if (j2 != 0L) {
            TextViewBindingAdapter.setText(textInputField, inputText)
        }
        // The header's own bindings run after this row's views in the same pass.
        executeBindingsOn(headerBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The row still counts as pending while the included header has bindings queued.
        return if (headerBinding.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        // Bit 8 alone already matches both masks, and the header is invalidated as well so it
        // redraws fully.
        synchronized(this) { mDirtyFlags = 0x8L }
        headerBinding.invalidateAll()
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            9 -> setInputText(variable as String?)
            60 -> setFormState(variable as ScreenItem.DetailInputItem?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        // Field id 0 is the included header; any other id reports no change.
        return when (i) {
            0 -> onChangeFormErrorBinding(obj as StringValueBinding?, i2)
            else -> false
        }
    }

    private fun onChangeFormErrorBinding(binding: StringValueBinding?, i2: Int): Boolean {
        // Only a change of the whole object (id 0) marks bit 1; neither mask includes that bit, so
        // it only makes hasPendingBindings report true.
        if (i2 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Ten binding slots; the include at the root (slot 0) places the header layout in slot 5.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(10)

        init {
            sIncludes.setIncludes(0, arrayOf("view_form_error_text_view"), intArrayOf(5), intArrayOf(R.layout.view_form_error_text_view))
        }

        @JvmStatic
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.label, 6)
            put(R.id.labelContainer, 7)
            put(R.id.hint, 8)
            put(R.id.inputField, 9)
        }
    }

    init {
        // This makes the header a child of this binding, so it is driven by this binding's rebind
        // passes.
        setContainedBinding(headerBinding)
        hintView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        errorTextView = os[2] as TextView
        errorTextView.setTag(null)
        titleView.setTag(null)
        textInputField.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings fills the ten slots from the inflated view using the include and id tables
     * above.
     */
    constructor(c: DataBindingComponent?, view: View?) : this(c, view, mapBindings(c, view, 10, sIncludes, sViewsWithIds))
}
