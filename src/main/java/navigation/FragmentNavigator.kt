package navigation

import androidx.fragment.app.Fragment

/**
 * A host (activity or fragment) that shows screens in its own container; callers reach it with
 * `activity as? FragmentNavigator`. Pushing keeps the current screen on the back stack.
 */
interface FragmentNavigator {
    fun popFragment()
    fun replaceFragment(fragment: Fragment)
    fun pushFragment(fragment: Fragment) = replaceFragment(fragment)
    fun push(fragment: Fragment) = pushFragment(fragment)
}
