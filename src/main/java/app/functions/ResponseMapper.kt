package app.functions

import app.result.Result

/** Kind 1 (and any other): wraps a response as a successful Result. */
class ResponseMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> Result.Success(p1!!)
    }
}
