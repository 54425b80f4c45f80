/*
 * Hands every touch on the view to the fragment's detector and returns its result, which tells
 * Android whether the touch was consumed.
 */
package app.todo

import android.view.MotionEvent
import android.view.View
import jp.telrelia.app.ui.main.manage.ManageFragment

class DetectorTouchListener(val manageFragment: ManageFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        return manageFragment.run {
            detector.onTouchEvent(event)
        }
    }
}
