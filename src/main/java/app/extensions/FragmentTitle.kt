package app.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.util4.setActivityTitle

/** Shows the text [titleId] as the host activity's title. */
fun Fragment.showTitle(@StringRes titleId: Int) = setActivityTitle(titleId)
