package paging

import com.gojuno.koptional.Optional
import jp.telrelia.app.model.currentPage
import jp.telrelia.app.model.isPagingAvailable
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging

/** The paging inside the store's optional, or null. */
internal fun pagingOf(t: Any?) = (if (t is Optional<*>) t.toNullable() else t) as TelreliaDonationHistoryListPaging?

/** Rx functions forwarding the store's paging to their mapper. */
class PageMapper(val kind: Int, val mapper: (Any) -> Any?) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? = mapper(t)
}

class PageMapFunction(val kind: Int, val mapper: (Any) -> Any?) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? = mapper(t)
}

class PageSelectFunction(val kind: Int, val mapper: (Any) -> Any?) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? = mapper(t)
}

/** The current page number; 0 before the first page. */
class PageValueMapper(val kind: Int) : (Any) -> Any? {
    override fun invoke(t: Any): Any? = pagingOf(t)?.currentPage ?: 0
}

/** Whether another page can be requested. */
class PageFlagMapper(val kind: Int) : (Any) -> Any? {
    override fun invoke(t: Any): Any? = pagingOf(t)?.isPagingAvailable ?: false
}

/** The number of pages; 0 before the first page. */
class PageCountMapper(val kind: Int) : (Any) -> Any? {
    override fun invoke(t: Any): Any? = pagingOf(t)?.maxPage ?: 0
}
