package scroll

/** A screen that shows a search bar over its child screens and can hide it for them. */
interface SearchBarHost {
    fun hideSearchBar()
}
