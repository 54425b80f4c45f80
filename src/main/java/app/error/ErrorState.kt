package app.error

/**
 * An error shown on a screen, with the error it came from.
 */
sealed class ErrorState {
    class ErrorInfo(val error: Throwable) : ErrorState()
}
