package app.events

import app.callbacks5.ResultHandler

/** The stream callback for a view model; [kind] picks ResultHandler's case (7: a reset reloads the review history). */
class ViewModelActions(kind: Int, target: Any) : (Any) -> Unit {
    private val handler = ResultHandler(kind, target)

    override fun invoke(p: Any) {
        handler(p)
    }
}
