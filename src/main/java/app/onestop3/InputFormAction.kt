package app.onestop3

/** A change on the one-stop input form (a field's text, or an IME switch), as the input screen sends it. */
sealed class InputFormAction

data class HandleLastNameInputAction(val text: String?) : InputFormAction()

data class HandleFirstNameInputAction(val text: String?) : InputFormAction()

data class HandlePostalCodeInputAction(val text: String?) : InputFormAction()

data class HandlePhoneNumberInputAction(val text: String?) : InputFormAction()

data class HandleEmailInputAction(val text: String?) : InputFormAction()

data class HandleKatakanaIMEAction(val enabled: Boolean?) : InputFormAction()

data class HandleNumberIMEAction(val enabled: Boolean?) : InputFormAction()
