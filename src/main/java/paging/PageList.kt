package paging

/** One API page of items becomes one page of a paging's itemsList. */
fun <T> List<T>.toPageList(): List<List<T>> = listOf(this)
