package app.review.state

import com.gojuno.koptional.Optional
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging

/** Kind 4: whether loading a further page of the review history failed (false before the first page). */
class StateMappers(val kind: Int) : (Any) -> Boolean {
    override fun invoke(p: Any): Boolean =
        ((p as Optional<*>).toNullable() as ReviewOwnProductItemListPaging?)?.hasErrorOnPaging ?: false
}
