/*
 * Immutable snapshot of the PIN step's screen state, from which the layout reads its display
 * values. The view model and the focus listeners set the flags for focus, visibility, errors,
 * agreement and the next button. The icon, input type, background and visibility fields are
 * computed once when an instance is built, so every copy recomputes them from its own flags. The
 * getters near the end expose the same values under the names the binding reads.
 */
package app.meltaren

import android.text.InputType
import android.view.View
import jp.telrelia.app.R

internal data class MeltaRenViewItem(
    val supportPin: String,
    val currentSupportPinPosition: Int,
    val isFocusSupportPin: Boolean,
    val isFocusElectronicCertificatePin: Boolean,
    val isShownSupportPin: Boolean,
    val isShownElectronicCertificatePin: Boolean,
    val isShownSupportPinError: Boolean,
    val isShownElectronicCertificatePinError: Boolean,
    val isAgree: Boolean,
    val enabledNextButton: Boolean
) {
    /** Submitting needs the same conditions that enable the next button. */
    val isSubmittable get() = enabledNextButton

    companion object {
        /**
         * The starting item for the view model's relay: empty PIN, position 0 and every flag
         * false, so nothing is shown, focused or enabled.
         */
        val EMPTY = MeltaRenViewItem(
            supportPin = "",
            currentSupportPinPosition = 0,
            isFocusSupportPin = false,
            isFocusElectronicCertificatePin = false,
            isShownSupportPin = false,
            isShownElectronicCertificatePin = false,
            isShownSupportPinError = false,
            isShownElectronicCertificatePinError = false,
            isAgree = false,
            enabledNextButton = false
        )
    }

    /**
     * One string per character, so "12" becomes ["1", "2"]; getSupportPinCharAt indexes into this
     * list.
     */
    val supportPinChars = ArrayList(supportPin.map { it.toString() })

    val supportPinIcon: Int =
            if (isShownSupportPin) {
                R.drawable.ic_baseline_visibility_20
            } else {
                R.drawable.ic_baseline_visibility_off_20
            }

    val supportPinErrorVisibility: Int = if (isShownSupportPinError) View.VISIBLE else View.GONE

    val electronicCertificatePinInputType: Int =
            if (isShownElectronicCertificatePin) {
                // The visible-password variation shows the characters in plain text, while the
                // PASSWORD variation below masks them.
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

    val electronicCertificatePinBackground: Int =
            if (isFocusElectronicCertificatePin) {
                R.drawable.bg_input_text_selected
            } else {
                R.drawable.bg_input_text_unselected
            }

    val electronicCertificatePinIcon: Int =
            if (isShownElectronicCertificatePin) {
                R.drawable.ic_baseline_visibility_20
            } else {
                R.drawable.ic_baseline_visibility_off_20
            }

    /**
     * The same mapping as supportPinErrorVisibility, written with the condition inverted: an error
     * gives VISIBLE, otherwise GONE.
     */
    val electronicCertificatePinErrorVisibility: Int = if (!isShownElectronicCertificatePinError) View.GONE else View.VISIBLE

    /**
     * With supportPin "12" and isShownSupportPin false, indexes 0 and 1 give "・" and index 3 gives
     * ""; when shown, index 0 gives "1". getOrNull keeps indexes past the end from throwing.
     */
    fun getSupportPinCharAt(index: Int): String =
            when {
                isShownSupportPin -> supportPinChars.getOrNull(index).orEmpty()
                supportPinChars.getOrNull(index) != null -> "・"
                else -> ""
            }

    // The names by which the PIN step's binding (OnestopFormBinding) reads the members here.
    val nextEnabled get() = enabledNextButton
    val agreeChecked get() = isAgree
    val supportPinHelpState get() = supportPinIcon
    val pinHelpState get() = electronicCertificatePinIcon
    val pinInputType get() = electronicCertificatePinInputType
    val pinEditLineBackground get() = electronicCertificatePinBackground
    val pinErrorVisibility get() = electronicCertificatePinErrorVisibility
    val notCorrespondTextVisibility get() = supportPinErrorVisibility
    fun notCorrespondText(index: Int) = getSupportPinCharAt(index)
    fun isNotCorrespondEnabled(index: Int) = isFocusedAt(index)

    /**
     * True for at most one box: with focus on the support PIN and currentSupportPinPosition 2,
     * only index 2 returns true.
     */
    fun isFocusedAt(index: Int): Boolean {
        return isFocusSupportPin && index == currentSupportPinPosition
    }
}
