/*
 * Focus handler for the support PIN input. Gaining focus republishes the current item with
 * isFocusSupportPin set and leaves validation unchanged; losing focus marks the field touched
 * before createViewItem, so its error can appear, then hides the keyboard.
 */
package app.meltaren

import android.view.View
import app.util.AppUtils

internal class SupportPinFocusListener(private val fragment: MeltaRenFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val viewModel = fragment.viewModel
            viewModel.viewItemSubject.accept(viewModel.getViewItem().copy(isFocusSupportPin = true))
        } else {
            val viewModel = fragment.viewModel
            viewModel.supportPinTouched = true
            viewModel.viewItemSubject.accept(viewModel.createViewItem())
            AppUtils.hideKeyboard(view!!)
        }
    }
}
