package app.review.state

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException

/**
 * Actions on a single review: the review list condition to keep (Loaded, stored by the app store
 * as reviewListCondition) or the result of deleting a review (Failed, passed on to the store's
 * reviewDeleteResult). The store's binder app/events/ItemStreamBinder2 feeds them in.
 */
sealed class ReviewItemState : Action {
    data class Loaded(val rule: Any) : ReviewItemState()

    data class Failed(val result: Result<Any, ApiException>) : ReviewItemState()
}
