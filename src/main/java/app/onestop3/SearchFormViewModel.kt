/*
 * Holds the state of a search form as LiveData: five text fields, two flags, per-field icons,
 * error messages and validity flags, plus whether submit is enabled. updateSubmitState derives
 * submitEnabled from the text fields and flags, so it has to be called whenever one of them
 * changes, since nothing in this class observes them.
 */
package app.onestop3

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import actions.OneStopStore
import app.events.HomeViewModelContract
import com.jakewharton.rxrelay2.PublishRelay as OneShotEvent
import jp.telrelia.app.R

class SearchFormViewModel(
    val oneStopStore: OneStopStore,
    val resources: Resources,
    @JvmField
    val appStore: HomeViewModelContract
) : ViewModel() {

    val placeholderIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_oned_16, null)
    val clearIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_clear, null)
    val searchIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_clear, null)

    @JvmField
    val isKatakanaEnabled = MutableLiveData(false)
    @JvmField
    val isNumberEnabled = MutableLiveData(false)

    @JvmField
    val lastName = MutableLiveData("")
    @JvmField
    val firstName = MutableLiveData("")
    @JvmField
    val postalCode = MutableLiveData("")
    @JvmField
    val phoneNumber = MutableLiveData("")
    @JvmField
    val email = MutableLiveData("")

    @JvmField
    val lastNameIcon = MutableLiveData(searchIcon)
    @JvmField
    val firstNameIcon = MutableLiveData(searchIcon)
    @JvmField
    val postalCodeIcon = MutableLiveData(clearIcon)
    @JvmField
    val phoneIcon = MutableLiveData(clearIcon)
    @JvmField
    val emailIcon = MutableLiveData(clearIcon)

    @JvmField
    val lastNameError = MutableLiveData<String?>()
    @JvmField
    val firstNameError = MutableLiveData<String?>()
    @JvmField
    val postalCodeError = MutableLiveData<String?>()
    @JvmField
    val phoneError = MutableLiveData<String?>()

    @JvmField
    val isLastNameValid = MutableLiveData(true)
    @JvmField
    val isFirstNameValid = MutableLiveData(true)
    @JvmField
    val isPostalCodeValid = MutableLiveData(true)
    @JvmField
    val isPhoneValid = MutableLiveData(true)

    /**
     * Starts false, which matches every text field starting empty.
     */
    @JvmField
    val submitEnabled = MutableLiveData(false)

    /**
     * A PublishRelay keeps no value, so only subscribers present when an event is emitted receive
     * it.
     */
    val submitEvent = OneShotEvent.create<Boolean>()

    // Submit is enabled only when no field is blank and both flags are set.
    fun updateSubmitState() {
        // If any field or flag holds null, the early return leaves submitEnabled at its previous
        // value rather than forcing it false.
        val lastVal = lastName.value ?: return
        val firstVal = firstName.value ?: return
        val postalVal = postalCode.value ?: return
        val phoneVal = phoneNumber.value ?: return
        val emailVal = email.value ?: return

        val katakana = isKatakanaEnabled.value ?: return
        val numberEnabled = isNumberEnabled.value ?: return

        // For example, a last name of two spaces counts as blank, so submit stays disabled even
        // with both flags true.
        val allFieldsValid = listOf(lastVal, firstVal, postalVal, phoneVal, emailVal)
            .none { it.isBlank() } && katakana && numberEnabled

        submitEnabled.value = allFieldsValid
    }

    companion object {
        /**
         * Matches a whole string of one or more characters from the Unicode Katakana block.
         */
        val KATAKANA_REGEX = Regex("^[\\u30A0-\\u30FF]+$")
        val DIGITS_REGEX = Regex("^[0-9]+$")
        /**
         * Matches a whole string of at least ten ASCII digits, such as 0312345678.
         */
        val LONG_DIGITS_REGEX = Regex("^[0-9]{10,}$")
    }
}
