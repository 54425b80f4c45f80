package app.api.flow

/**
 * Starts the badge and to-do requests; ActionCreator dispatches their results as actions.
 */
interface BadgeActionCreator {
    fun loadAction(s: String)

    fun clearAction()

    fun fetchYear(year: String, z: Boolean)

    fun fetchItem(s: String)

    fun setFlag(z: Boolean)
}
