package onestop

import androidx.lifecycle.ViewModel
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface

/** Holds the saved request result shown on the request-complete screen. */
class OneStopRequestCompleteViewModel : ViewModel() {
    var requestResult: SaveOneStopRequestResultInterface? = null
}
