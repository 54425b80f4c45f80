package store

import app.actions.StoreAction

/** Wraps a mapped result into the store's SetResult action, without inspecting it. */
object StoreResultMapper : (Any?) -> StoreAction.SetResult {
    override fun invoke(p1: Any?): StoreAction.SetResult = StoreAction.SetResult(p1!!)
}
