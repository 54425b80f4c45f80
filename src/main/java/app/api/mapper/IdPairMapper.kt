/*
 * Pairs an API outcome with the id it was requested for, as ApiEffects.loadItem needs.
 */
package app.api.mapper

import jp.telrelia.app.api.error.ApiException
import app.result.Result as Outcome

class IdPairMapper(val id: Long) : Function1<Outcome<Long, ApiException>, Pair<Outcome<Long, ApiException>, Long>> {

    override fun invoke(result: Outcome<Long, ApiException>): Pair<Outcome<Long, ApiException>, Long> {
        return Pair(result, id)
    }
}
