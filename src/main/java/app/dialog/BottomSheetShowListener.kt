/*
 * Once the dialog is shown, finds its bottom sheet view and opens it fully, with hiding by drag
 * turned off and the collapsed state skipped. If the view is not found, nothing changes.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.telrelia.app.R

/**
 * Adjusts the bottom sheet's behavior once the dialog is shown.
 */
class BottomSheetShowListener(
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val bs = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bs?.let {
            val b = BottomSheetBehavior.from(it)
            // With hiding off and skipCollapsed on, the sheet stays in the expanded state set
            // next.
            b.isHideable = false
            b.skipCollapsed = true
            b.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
