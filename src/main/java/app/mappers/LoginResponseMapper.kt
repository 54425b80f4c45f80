package app.mappers

import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.login.LoginApiResponse
import jp.telrelia.app.model.login.LoginResponseInterface
import io.reactivex.functions.Function

/** Single-argument mappers of the login part; [kind] selects which one runs (3: a login answer to its detail). */
class LoginResponseMapper(private val kind: Int) : Function<Any, LoginResponseInterface> {
    override fun apply(o: Any): LoginResponseInterface = when (kind) {
        // A missing result or detail fails the login with ApiUnknownError.
        else -> (o as LoginApiResponse).result?.detail ?: throw ApiUnknownError("no result")
    }
}
