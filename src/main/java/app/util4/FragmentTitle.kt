package app.util4

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Sets the hosting activity's title; nothing happens while the fragment is detached. */
fun Fragment.setActivityTitleResource(@StringRes titleId: Int) {
    activity?.setTitle(titleId)
}

fun Fragment.setActivityTitle(@StringRes titleId: Int) = setActivityTitleResource(titleId)

fun Fragment.setActivityTitle(title: String) {
    activity?.setTitle(title)
}
