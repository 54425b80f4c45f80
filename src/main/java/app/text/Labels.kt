package app.text

/** Builds the label key sets that filter rows carry. */
object Labels {
    fun <T> of(vararg items: T): Set<T> = setOf(*items)
}
