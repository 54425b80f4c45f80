package app.rx.mapping

import paging.pagingOf

/** The paging's items, all pages in order; empty before the first page. */
class PageStateMapper(val kind: Int) : (Any) -> Any? {
    override fun invoke(t: Any): Any? = pagingOf(t)?.itemsList?.flatten() ?: emptyList<Any>()
}
