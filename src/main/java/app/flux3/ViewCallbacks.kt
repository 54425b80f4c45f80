package app.flux3

/**
 * What a screen's store offers the screen's view models: release (or dispose) ends the requests it
 * started for them.
 */
interface ViewCallbacks : Releasable {
    fun dispose() = release()
}
