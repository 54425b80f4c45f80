/*
 * Binds the one-stop entry form: an agreement checkbox, a certificate PIN field with its line,
 * error message and help icon, four selectable texts, a support PIN help icon, a next button and
 * an included step header. The views arrive ready through the constructor and are handed to the
 * superclass. setItem stores a MeltaRenViewItem, raises bit 2 and requests a rebind.
 * executeBindings() copies the item's values to the views in one pass and then runs the step
 * header's binding; header changes reach this binding through onFieldChange.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.BindingAdapters
import app.meltaren.MeltaRenViewItem
import jp.telrelia.app.R

/**
 * Every view is passed in by the caller and forwarded unchanged to the superclass, which exposes
 * them as the fields used below.
 */
internal class OnestopFormBinding(bindingComponent: androidx.databinding.DataBindingComponent?, root: View,
                         localAgree: CheckBox?, localAgreeError: View,
                         localElectronicCertificatePinCons: ConstraintLayout, localElectronicCertificatePinEdit: EditText?,
                         localElectronicCertificatePinEditLine: View, localElectronicCertificatePinErrorMes: TextView,
                         localElectronicCertificatePinHelp: ImageButton, localMatterAgreeError: TextView, localNext: Button?,
                         localNotCorrespond1Text: TextView, localNotCorrespond2Text: TextView, localNotCorrespond3Text: TextView,
                         localNotCorrespond4Text: TextView, localNotCorrespondTop: TextView, localSupportPin: EditText?,
                         localSupportPinHelp: ImageButton, localStepHeader: ImageSetBinding2)
    : OrderDetailBinding(bindingComponent, root, localAgree, localAgreeError,
    localElectronicCertificatePinCons, localElectronicCertificatePinEdit, localElectronicCertificatePinEditLine,
    localElectronicCertificatePinErrorMes, localElectronicCertificatePinHelp, localMatterAgreeError,
    localNext, localNotCorrespond1Text, localNotCorrespond2Text, localNotCorrespond3Text, localNotCorrespond4Text,
    localNotCorrespondTop, localSupportPin, localSupportPinHelp, localStepHeader) {

    /**
     * Starts at 0, unlike the other bindings, so hasPendingBindings() stays false until setItem or invalidateAll() sets a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun setItem(k: MeltaRenViewItem?) {
        item = k
        synchronized(this) {
            // Bit 2 is the item and bit 4 is invalidateAll()'s initial bit; bit 1 comes from the step header
            // through x().
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewItem = item
        // Mask 6 joins the item bit and the initial bit.
        val itemDirty = dirtyFlags and 6L
        var agreeChecked = false
        var nextEnabled = false
        var pinHelpState = 0
        var enabled1 = false
        var notCorrespondVisibility = 0
        var enabled0 = false
        var pinEditLineBackground = 0
        var enabled2 = false
        var text1: String? = null
        var supportPinHelpState = 0
        var enabled3 = false
        var pinErrorVisibility = 0
        var text0: String? = null
        var text2: String? = null
        var pinInputType = 0
        var text3: String? = null
        // With a null item, booleans stay false, ints 0 and texts null; for example,
        // setBackgroundResource(0) then removes the PIN line's background, and visibility 0 is
        // View.VISIBLE.
        if (itemDirty != 0L && viewItem != null) {
            nextEnabled = viewItem.nextEnabled
            supportPinHelpState = viewItem.supportPinHelpState
            pinInputType = viewItem.pinInputType
            pinHelpState = viewItem.pinHelpState
            enabled1 = viewItem.isNotCorrespondEnabled(1)
            notCorrespondVisibility = viewItem.notCorrespondTextVisibility
            agreeChecked = viewItem.agreeChecked
            text2 = viewItem.notCorrespondText(2)
            enabled0 = viewItem.isNotCorrespondEnabled(0)
            text3 = viewItem.notCorrespondText(3)
            pinEditLineBackground = viewItem.pinEditLineBackground
            text0 = viewItem.notCorrespondText(0)
            enabled3 = viewItem.isNotCorrespondEnabled(3)
            pinErrorVisibility = viewItem.pinErrorVisibility
            enabled2 = viewItem.isNotCorrespondEnabled(2)
            text1 = viewItem.notCorrespondText(1)
        }
        if (itemDirty != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(agree, agreeChecked)
            electronicCertificatePinEditLine.setBackgroundResource(pinEditLineBackground)
            electronicCertificatePinErrorMes.visibility = pinErrorVisibility
            BindingAdapters.setIconState(electronicCertificatePinHelp, pinHelpState)
            next.isEnabled = nextEnabled
            notCorrespond1Text.visibility = notCorrespondVisibility
            // Index 0 feeds notCorrespond2Text, 1 feeds notCorrespond3Text, 2 feeds
            // notCorrespond4Text and 3 feeds notCorrespondTop.
            notCorrespond2Text.isEnabled = enabled0
            androidx.databinding.adapters.TextViewBindingAdapter.setText(notCorrespond2Text, text0)
            notCorrespond3Text.isEnabled = enabled1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(notCorrespond3Text, text1)
            notCorrespond4Text.isEnabled = enabled2
            androidx.databinding.adapters.TextViewBindingAdapter.setText(notCorrespond4Text, text2)
            notCorrespondTop.isEnabled = enabled3
            androidx.databinding.adapters.TextViewBindingAdapter.setText(notCorrespondTop, text3)
            BindingAdapters.setIconState(supportPinHelp, supportPinHelpState)
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 3) {
                electronicCertificatePinEdit.inputType = pinInputType
            }
        }
        // The step header runs its own pending bindings even when itemDirty is 0.
        executeBindingsOn(stepHeader)
    }

    /**
     * Checks its own flags under the lock first, then the step header.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (stepHeader.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 4 lies inside mask 6, so the next pass rewrites every form view; the step header is
     * reset as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        stepHeader.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only local field 0, the step header, is tracked. Bit 1 is outside mask 6, so it only
        // makes hasPendingBindings() return true.
        if (localFieldId != 0) {
            return false
        }
        // The cast only checks that the sender is the step header's binding type.
        sender as ImageSetBinding2?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    companion object {

        /**
         * Sized for 30 slots; the step header include sits in slot 14, inside view index 1.
         */
        @JvmField
        val includedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(30)

        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            includedLayouts.setIncludes(1, arrayOf("view_onestop_step_header"), intArrayOf(14), intArrayOf(R.layout.view_onestop_step_header))

            viewsWithIds = SparseIntArray()
            // Views located by id fill slots 15 to 29.
            viewsWithIds.put(2131297196, 15)
            viewsWithIds.put(2131296607, 16)
            viewsWithIds.put(2131296530, 17)
            viewsWithIds.put(2131296581, 18)
            viewsWithIds.put(2131296933, 19)
            viewsWithIds.put(2131296931, 20)
            viewsWithIds.put(2131296925, 21)
            viewsWithIds.put(2131296580, 22)
            viewsWithIds.put(2131296922, 23)
            viewsWithIds.put(2131296915, 24)
            viewsWithIds.put(2131296917, 25)
            viewsWithIds.put(2131296577, 26)
            viewsWithIds.put(2131296923, 27)
            viewsWithIds.put(2131296913, 28)
            viewsWithIds.put(2131296914, 29)
        }
    }
}
