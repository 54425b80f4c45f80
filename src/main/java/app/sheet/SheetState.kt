package app.sheet

/**
 * How a one-stop step was put on the back stack (its entry is named after this): as a screen that
 * stays open, or as one that closes with the application.
 */
enum class SheetState {
    Open,
    Close
}
