package app.ui.state

/**
 * Closed set of screen states, so a when over them can be exhaustive.
 */
sealed class ScreenState {

    data class Note(
        // the detail's row bindings read the values as fields
        @JvmField
        val note: String) : ScreenState()

    data class Content(
        @JvmField
        val paymentDate: String,
        @JvmField
        val paymentTotal: Long,
    ) : ScreenState()

    data class Message(
        @JvmField
        val message: String,
    ) : ScreenState()

    data class Update(val value: Any?) : ScreenState()
}
