package app.flux

import app.flux2.Action

/** Count actions: [CountHolder] carries a count that may be missing (ResponseMapper2 kind 6 wraps it in an Optional). */
sealed class CountActions : Action {
    data class CountHolder(val value: Int?) : CountActions()
}
