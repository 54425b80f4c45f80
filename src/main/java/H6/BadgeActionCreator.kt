package H6

/**
 * Starts a badge request; BadgeViewModel calls it whenever the user is logged in and the app is active.
 */
interface BadgeActionCreator {
    fun fetch()
}
