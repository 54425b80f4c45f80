package app.actions

import app.flux2.Action

/**
 * Store-wide actions: the status event, the selected items, the shown content and a mapped result, each carried
 * as the value the matching relay of the store takes.
 */
sealed class StoreAction : Action {
    data class SetStatus(val status: Any) : StoreAction()

    data class SetSelection(val selection: Any?) : StoreAction()

    data class SetContent(val content: Any) : StoreAction()

    data class SetResult(val result: Any) : StoreAction()
}
