package app.databinding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.meltaren.MeltaRenViewItem

/**
 * The PIN step (fragment_onestop_password, mapper case 46), written from MeltaRenFragment and
 * MeltaRenViewItem: the item shows each field's error, the password's masking and eye icons, the
 * consent and whether next is enabled; the entered texts stay the fields' own.
 */
internal class OrderDetailBindingImpl private constructor(
    component: DataBindingComponent?, root: View, v: Array<out Any?>
) : OrderDetailBinding(component, root, v[14] as CheckBox, v[4] as View, v[1] as ConstraintLayout, v[5] as EditText,
    v[7] as View, v[11] as TextView, v[9] as ImageButton, v[6] as TextView, v[16] as Button, v[2] as TextView,
    v[3] as TextView, v[12] as TextView, v[13] as TextView, v[15] as TextView, v[8] as EditText, v[10] as ImageButton,
    v[18] as ImageSetBinding2) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 19, sIncludes, null))

    private var dirtyFlags = -1L

    init {
        (v[0] as ScrollView).tag = null
        (v[17] as LinearLayout).tag = null
        listOf(agreeCheck, supportPinArea, rootLayout, supportPinInput, electronicCertificatePinArea, electronicCertificatePinError,
            electronicCertificatePinToggle, supportPinError, submitButton, titleText, descriptionText, noticeText, linkText, helpText,
            electronicCertificatePinInput, electronicCertificatePinClear).forEach { it.tag = null }
        setContainedBinding(itemContent)
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: MeltaRenViewItem?) {
        this.item = item
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun executeBindings() {
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0 } }
        val item = item ?: MeltaRenViewItem.EMPTY
        if (flags and 0x3L != 0L) {
            supportPinError.visibility = item.supportPinErrorVisibility
            electronicCertificatePinError.visibility = item.electronicCertificatePinErrorVisibility
            if (electronicCertificatePinInput.inputType != item.electronicCertificatePinInputType) {
                electronicCertificatePinInput.inputType = item.electronicCertificatePinInputType
            }
            electronicCertificatePinArea.setBackgroundResource(item.electronicCertificatePinBackground)
            electronicCertificatePinToggle.setImageResource(item.electronicCertificatePinIcon)
            CompoundButtonBindingAdapter.setChecked(agreeCheck, item.isAgree)
            submitButton.isEnabled = item.enabledNextButton
        }
        executeBindingsOn(itemContent)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L } || itemContent.hasPendingBindings()

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        itemContent.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(19).apply {
            setIncludes(17, arrayOf("view_onestop_step_header"), intArrayOf(18), intArrayOf(jp.telrelia.app.R.layout.view_onestop_step_header))
        }
    }
}
