package app.ui.state

/**
 * Closed set of screen states, so a when over them can be exhaustive.
 */
sealed class ScreenState {

    data class Note(val note: String) : ScreenState()

    data class Content(
        val paymentDate: String,
        val paymentTotal: Long,
    ) : ScreenState()

    data class Message(
        val message: String,
    ) : ScreenState()

    data class Update(val value: Any?) : ScreenState()
}
