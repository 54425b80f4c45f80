package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.onestop3.SearchFormViewModel

/**
 * The one-stop input step (fragment_one_stop_input, mapper case 210; OneStopInputFragment): the name's reading in
 * two fields, the phone number in three, the two confirmations, each field's error and the next button. The fields
 * write into the form's view model (two-way) and show what it holds; an error shows while its check failed.
 * Slots: 1 step header, 2 notice, 3/5 last and first name, 4/6 their errors, 7-9 the phone parts, 10 the phone's
 * length error, 11 its digits error, 12/13 the confirmations, 14 next.
 */
class SettingsFormBindingImpl private constructor(component: DataBindingComponent?, root: View, v: Array<Any?>) :
    SettingsFormBinding(component, root, v[3] as EditText, v[5] as EditText, v[4] as TextView, v[6] as TextView,
        v[7] as EditText, v[3] as EditText, v[5] as EditText, v[10] as TextView, v[11] as TextView, v[14] as Button,
        v[12] as CheckBox, v[13] as CheckBox, v[2] as TextView, v[1] as ImageSetBinding2,
        v[7] as EditText, v[8] as EditText, v[9] as EditText) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, sIncludes, null))

    private var dirtyFlags = -1L

    init {
        (v[0] as View).tag = null
        listOf(titleText, lastNameKanaEdit, lastNameError, firstNameKanaEdit, firstNameError, postalCodeInput, phoneNumberInput,
            emailInput, phoneError, postalCodeError, katakanaCheck, numberCheck, submitButton).forEach { it.tag = null }
        setContainedBinding(imageSet)
        twoWay(lastNameKanaEdit) { it.lastName }
        twoWay(firstNameKanaEdit) { it.firstName }
        twoWay(postalCodeInput) { it.postalCode }
        twoWay(phoneNumberInput) { it.phoneNumber }
        twoWay(emailInput) { it.email }
        katakanaCheck.setOnCheckedChangeListener { _, checked -> mSettings?.isKatakanaEnabled?.takeIf { it.value != checked }?.value = checked }
        numberCheck.setOnCheckedChangeListener { _, checked -> mSettings?.isNumberEnabled?.takeIf { it.value != checked }?.value = checked }
        setRootTag(root)
        invalidateAll()
    }

    private fun twoWay(field: EditText, data: (SearchFormViewModel) -> MutableLiveData<String>) {
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val settings = mSettings ?: return
                val text = s?.toString() ?: ""
                if (data(settings).value != text) data(settings).value = text
            }
        })
    }

    override fun setSettings(settings: SearchFormViewModel?) {
        mSettings = settings
        settings?.run {
            listOf(lastName, firstName, postalCode, phoneNumber, email, isKatakanaEnabled, isNumberEnabled, lastNameError,
                firstNameError, postalCodeError, phoneError, isLastNameValid, isFirstNameValid, isPostalCodeValid, isPhoneValid,
                submitEnabled).forEachIndexed { id, data -> updateLiveDataRegistration(id, data) }
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val settings = mSettings
        if (settings != null) {
            show(lastNameKanaEdit, settings.lastName.value)
            show(firstNameKanaEdit, settings.firstName.value)
            show(postalCodeInput, settings.postalCode.value)
            show(phoneNumberInput, settings.phoneNumber.value)
            show(emailInput, settings.email.value)
            katakanaCheck.isChecked = settings.isKatakanaEnabled.value == true
            numberCheck.isChecked = settings.isNumberEnabled.value == true
            error(lastNameError, settings.lastNameError.value, settings.isLastNameValid.value)
            error(firstNameError, settings.firstNameError.value, settings.isFirstNameValid.value)
            error(phoneError, settings.phoneError.value, settings.isPhoneValid.value)
            error(postalCodeError, settings.postalCodeError.value, settings.isPostalCodeValid.value)
            submitButton.isEnabled = settings.submitEnabled.value == true
        }
        executeBindingsOn(imageSet)
    }

    private fun show(field: EditText, text: String?) {
        if (field.text.toString() != (text ?: "")) field.setText(text)
    }

    private fun error(view: TextView, text: String?, valid: Boolean?) {
        view.text = text
        view.visibility = if (valid == false) View.VISIBLE else View.GONE
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L } || imageSet.hasPendingBindings()

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        imageSet.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or 4L }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(15).apply {
            setIncludes(0, arrayOf("view_onestop_step_header"), intArrayOf(1), intArrayOf(jp.telrelia.app.R.layout.view_onestop_step_header))
        }
    }
}
