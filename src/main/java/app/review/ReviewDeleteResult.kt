package app.review

/** The result of deleting a review, as the store's dispatcher (app/callbacks3/CallbackDispatcher) names it. */
typealias ReviewDeleteResult = app.review.state.ReviewItemState.Failed
