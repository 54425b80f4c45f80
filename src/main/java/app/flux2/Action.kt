package app.flux2

sealed class Action: app.flux3.Action {
    /**
     * The year is carried as the raw string; nothing here parses or checks it.
     */
    data class SetYear(val year: String): Action()
}
