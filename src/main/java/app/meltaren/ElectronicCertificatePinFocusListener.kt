/*
 * Focus handler for the certificate password input. Gaining focus republishes the current item
 * with only the focus flag set; losing focus rebuilds the item through createViewItem and hides
 * the keyboard.
 */
package app.meltaren

import android.view.View
import app.util.AppUtils

internal class ElectronicCertificatePinFocusListener(private val fragment: MeltaRenFragment) : View.OnFocusChangeListener  {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val viewModel = fragment.viewModel
            viewModel.viewItemSubject.accept(viewModel.getViewItem().copy(isFocusElectronicCertificatePin = true))
        } else {
            val viewModel = fragment.viewModel
            // Set before createViewItem, which reads it to decide whether the format error may
            // show.
            viewModel.electronicCertificatePinTouched = true
            viewModel.viewItemSubject.accept(viewModel.createViewItem())
            AppUtils.hideKeyboard(view!!)
        }
    }
}
