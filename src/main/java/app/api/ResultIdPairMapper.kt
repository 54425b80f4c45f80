package app.api

import app.result.Result

class ResultIdPairMapper(
    val id: Long,
) : (Result<*, *>) -> Pair<Result<*, *>, Long> {
    /**
     * The same id is attached to every result this instance receives.
     */
    override fun invoke(p: Result<*, *>): Pair<Result<*, *>, Long> {
        return p to id
    }
}
