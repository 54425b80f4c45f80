/*
 * Builds an event callback chosen by rowType. With 0 it clears passwordState and ignores the
 * event. With any other value it casts the event to AmountPaid and sends its digit to userIdLong.
 */
package app.events

import app.bitmap2.ResultState
import app.mapper.clear as resetRelay
import app.mapper.acceptAsOptional as emitValue

internal fun PanelEventHandler(viewModel: AppStore, rowType: Int): (Any) -> Unit = { it: Any ->
    when (rowType) {
        0 -> viewModel.passwordState()
            .resetRelay()
        else -> (it as ResultState.AmountPaid).apply {
            viewModel.userIdLong().emitValue(
                digit
            )
        }
    }
}
