package app.calendar.listeners

import androidx.fragment.app.Fragment
import app.dialog.DialogUtils
import jp.telrelia.app.api.error.ApiException

/** Shows an API failure of a calendar screen in the common error dialog, over this fragment. */
internal fun Fragment.showApiError(e: ApiException) {
    DialogUtils.showApiError(e, childFragmentManager)
}
