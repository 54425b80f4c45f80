/*
 * Defines the closed set of actions the API mappers emit: an error wrapper, favorite add and
 * remove results carrying a response and an Int, recommendation lists, a Result paired with a Long
 * id, bare ids and a catch-all completion value.
 */
package app.api

import app.flux2.Action
import app.result.Result

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.favorite.FavoriteResponseInterface
import jp.telrelia.app.model.favorite.RecommendItemInterface

/**
 * Because the class is sealed, a when over ActionResult can cover every case without an else
 * branch.
 */
sealed class ActionResult : Action {
    class ErrorResult(val result: ApiException) : ActionResult()

    class FavoriteAddResult(
        val result: Pair<FavoriteResponseInterface, Int>,
    ) : ActionResult()

    class FavoriteRemoveResult(
        val result: Pair<FavoriteResponseInterface, Int>,
    ) : ActionResult()

    class RecommendationsResult(
        val recommendItem: List<RecommendItemInterface?>,
    ) : ActionResult()

    /**
     * The Long sits beside the Result so the id a request was made for stays attached to its
     * outcome.
     */
    class LongIdResult(val result: Pair<Result<Long, ApiException>, Long>) : ActionResult()

    class FavoriteIdResult(val result: Pair<Result<Long, ApiException>, Long>) : ActionResult()

    class IdOnlyResult(val id: Long) : ActionResult()

    class IdResult(val id: Long) : ActionResult()

    class Completed(val value: Any?) : ActionResult()
}
