/*
 * Keeps the search field's focus in step with the search fragment's child back stack. When the
 * stack empties, the field takes focus again and the soft keyboard is toggled; while entries
 * remain, the field loses focus.
 */
package app.callbacks6

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager

class FocusKeyboardToggler(private val fragment: SearchFragment) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val count = fragment.childFragmentManager.backStackEntryCount
        if (count == 0) {
            fragment.binding.searchBar.searchView.requestFocus()
            val activity = fragment.activity
            if (activity != null) {
                val currentFocus = activity.currentFocus
                // The keyboard is toggled only when some view holds focus and that view is
                // attached to a window.
                if (currentFocus != null && currentFocus.windowToken != null) {
                    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
                    manager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            }
        } else {
            fragment.binding.searchBar.searchView.clearFocus()
        }
    }
}
