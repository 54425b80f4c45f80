/*
 * When a bottom sheet dialog is shown, stretches its sheet to full height and opens it fully
 * expanded; the dialog must be a BottomSheetDialog or the cast fails.
 */
package app.onestop.error

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
	override fun onShow(di: DialogInterface?) {
		(di as BottomSheetDialog)
			.findViewById<FrameLayout>(R.id.design_bottom_sheet)
			?.let { bottomSheet ->
				bottomSheet.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
				//behavior
				val behavior = BottomSheetBehavior.from(bottomSheet)
				//PeekHeight
				behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
				//State
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
				// With skipCollapsed set, dragging down hides the sheet instead of stopping at a
				// collapsed peek.
				behavior.skipCollapsed = true
			}
	}
}
