/*
 * Handles a click by kind. Kind 0 tells the login activity to observeAccountUnlock. Any other kind
 * opens a year selection popup anchored to the donation history screen's OK button and passes the
 * chosen year to a DispatchingFunction bound to that fragment. The target must be a LoginActivity
 * for kind 0 and a DonationHistoryFragment otherwise, or the cast throws.
 */
package app.ui

import android.view.View
import app.callbacks5.DispatchingFunction
import app.donation.DonationHistoryFragment
import app.ui.widget.YearSelectionPopup
import jp.telrelia.app.R
import jp.telrelia.app.ui.login.LoginActivity

class DialogClickListener(private val kind:Int, private val target:Any): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 -> {
                (target as LoginActivity).observeAccountUnlock()
            }
            else -> {
                val fragment = target as DonationHistoryFragment
                // If binding or okButton is null, no popup is shown.
                fragment.binding?.okButton?.let { okButton ->
                    val context = okButton.context
                    val appViewModel = fragment.sharedViewModel
                    val popup = YearSelectionPopup(context, appViewModel.yearStore, R.string.year_selection_title, R.layout.item_year_selection)
                    popup.anchorView = okButton
                    popup.onYearSelected = DispatchingFunction(2, fragment)::invoke
                    popup.show()
                }
            }
        }
    }
}
