/*
 * Makes the shop detail sheet open fully expanded and stay open. It finds the Material sheet
 * container, gives it full height and sets its behavior.
 */
package app.shopdetail

import android.content.DialogInterface
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShopDetailSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Returns without change if the dialog is not a BottomSheetDialog or has no sheet
        // container.
        val dialog = dialogInterface as? BottomSheetDialog ?: return
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        BottomSheetBehavior.from(bottomSheet).apply {
            // Peek height equals the whole display height, so even the collapsed state fills the
            // screen.
            peekHeight = screenHeight
            state = BottomSheetBehavior.STATE_EXPANDED
            // With hiding off, dragging down does not dismiss the sheet.
            isHideable = false
        }
    }
}
