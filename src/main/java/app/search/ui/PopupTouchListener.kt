/*
 * Hides the search result's popup when a touch lands outside the popup text, using screen
 * coordinates. It consumes the event only when the touch lands inside the search result
 * information view.
 */
package app.search.ui

import android.view.MotionEvent
import android.view.View

class PopupTouchListener(
    private val resultFragment: SearchResultFragment
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (!SearchResultFragment.isPointInsideView(resultFragment.binding.popupText, event.rawX, event.rawY)) {
            resultFragment.viewModel.isPopupVisible.value = false
        }
        // touch event 継続判定
        return SearchResultFragment.isPointInsideView(resultFragment.binding.searchResultInformation, event.rawX, event.rawY)
    }
}
