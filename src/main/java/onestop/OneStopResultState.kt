package onestop

import androidx.lifecycle.ViewModel
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface

/**
 * The completion screen's state (TextButtonBinding.status): the saved application's result, set by the completion
 * fragment before its binding reads it. The fragment names it OneStopRequestCompleteViewModel.
 */
class OneStopResultState : ViewModel() {
    lateinit var requestResult: SaveOneStopRequestResultInterface
}

typealias OneStopRequestCompleteViewModel = OneStopResultState
