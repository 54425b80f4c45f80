/*
 * Holds the requester input form as LiveData: names, their katakana forms, a phone number and two
 * consent flags. Each field has a background drawable, and each name field has an error message
 * and a validity flag. updateNextEnabled derives nextEnabled from the texts and consents, checking
 * only blankness and the two flags.
 */
package jp.telrelia.app.ui.onestop.request

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.telrelia.app.R
import com.jakewharton.rxrelay3.PublishRelay as c_2
import navigation.Navigator
import navigation.NavigatorImpl
import app.events.HomeViewModelContract as AppStore

class OneStopRequestingInputViewModel(
    navigator: NavigatorImpl,
    resources: Resources,
    appStore: AppStore
) : ViewModel() {

    companion object {

        /**
         * Every character must lie in U+30A0–U+30FF, so カナ passes and かな fails. The digit patterns
         * need one or more ASCII digits, or at least ten for DIGITS_10_PATTERN.
         */
        private val KATAKANA_PATTERN = Regex("^[\\u30A0-\\u30FF]+$")
        private val DIGITS_PATTERN = Regex("^[0-9]+$")
        private val DIGITS_10_PATTERN = Regex("^[0-9]{10,}$")
    }

    private val navigator: Navigator = navigator
    private val resources: Resources = resources
    private val appStore: AppStore = appStore

    val errorBackground: Drawable = resources.getDrawable(R.drawable.bg_form_background_error_radius4, null)
    val grayBackground: Drawable = resources.getDrawable(R.drawable.bg_light_gray_radius4, null)
    /**
     * Uses the same resource as grayBackground. The name fields start with this one, while the
     * kana and phone fields start with grayBackground.
     */
    val defaultBackground: Drawable = resources.getDrawable(R.drawable.bg_light_gray_radius4, null)

    val termsAccepted = MutableLiveData<Boolean>(false)
    val privacyAccepted = MutableLiveData<Boolean>(false)
    val lastName = MutableLiveData<String>("")
    val firstName = MutableLiveData<String>("")
    val lastNameKana = MutableLiveData<String>("")
    val firstNameKana = MutableLiveData<String>("")
    val phone = MutableLiveData<String>("")
    val lastNameBackground = MutableLiveData<Drawable>(defaultBackground)
    val firstNameBackground = MutableLiveData<Drawable>(defaultBackground)
    val lastNameKanaBackground = MutableLiveData<Drawable>(grayBackground)
    val firstNameKanaBackground = MutableLiveData<Drawable>(grayBackground)
    val phoneBackground = MutableLiveData<Drawable>(grayBackground)
    /**
     * These read null until a message is set, while the matching valid flags start true.
     */
    val lastNameError = MutableLiveData<String>()
    val firstNameError = MutableLiveData<String>()
    val lastNameKanaError = MutableLiveData<String>()
    val firstNameKanaError = MutableLiveData<String>()
    val lastNameValid = MutableLiveData<Boolean>(true)
    val firstNameValid = MutableLiveData<Boolean>(true)
    val lastNameKanaValid = MutableLiveData<Boolean>(true)
    val firstNameKanaValid = MutableLiveData<Boolean>(true)

    val nextEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val nextEvent = c_2.create<Boolean>()

    fun updateNextEnabled() {
        // Any null returns early and leaves nextEnabled unchanged. Every value here starts
        // non-null, so this happens only after a null is stored.
        val lastNameValue = lastName.value ?: return
        val firstNameValue = firstName.value ?: return
        val lastNameKanaValue = lastNameKana.value ?: return
        val firstNameKanaValue = firstNameKana.value ?: return
        val phoneValue = phone.value ?: return

        val termsAcceptedValue = termsAccepted.value ?: return
        val privacyAcceptedValue = privacyAccepted.value ?: return

        // Whitespace-only text counts as blank. With all five fields filled and terms accepted but
        // privacy false, the result is false.
        nextEnabled.value = listOf(lastNameValue, firstNameValue, lastNameKanaValue, firstNameKanaValue, phoneValue).none { it.isBlank() } && termsAcceptedValue && privacyAcceptedValue
    }
}
