package app.mapper

/** Small collection builders. */
object CollectionUtils {
    fun <T> collect(vararg items: T): List<T> = listOf(*items)
}
