package app.state

import com.gojuno.koptional.Optional
import jp.telrelia.app.model.hasNoItem
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging

/** Kind 3: whether the loaded review history has no review at all (false before the first page). */
class EmptyMappers(val kind: Int) : (Any) -> Any {
    override fun invoke(p: Any): Any =
        ((p as Optional<*>).toNullable() as ReviewOwnProductItemListPaging?)?.hasNoItem == true
}
