package app.common

import com.gojuno.koptional.Optional
import jp.telrelia.app.model.isPagingAvailable
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging

/** Kind 3: whether the review history paging has pages left to load (false before the first page). */
class PagingMappers(val kind: Int) : (Any) -> Boolean {
    override fun invoke(p: Any): Boolean =
        ((p as Optional<*>).toNullable() as ReviewOwnProductItemListPaging?)?.isPagingAvailable ?: false
}
