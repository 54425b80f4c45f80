package callbacks

import app.dialog.DialogUtils
import app.ui.fragment2.OneStopOrderStatusFragment
import jp.telrelia.app.api.error.ApiException

/**
 * Handles a screen's error stream. Kind 7: the one-stop order status screen shows the API error in
 * its error dialog.
 */
class CallbackActionHandler(private val kind: Int, private val target: Any) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        when (kind) {
            7 -> DialogUtils.ErrorDialogHelper.show(error, (target as OneStopOrderStatusFragment).childFragmentManager)
        }
    }
}
