/*
 * Models API failures as subclasses keyed by HTTP status code and optional subcode. build picks
 * the subclass for a received pair and, when a detail is given, wraps it in ApiDetailError. Only
 * the nested classes can call the private constructor, although they are open for further
 * extension. Callers can match on the subclass or read code and subcode directly.
 */
package jp.telrelia.app.api.error

/**
 * code is null for Other, and subcode defaults to null when the server sent none.
 */
abstract class ApiStatusCodeError private constructor(
    message: String?,
    val code: Int?,
    val subcode: Int? = null
) : ApiException(message) {

    /**
     * Copies message, code and subcode from the wrapped error so the fields match, but it is not
     * an instance of the wrapped subclass. Callers must inspect error to learn which kind it
     * holds.
     */
    open class ApiDetailError(
        val error: ApiStatusCodeError,
        val detail: ApiErrorDetail
    ) : ApiStatusCodeError(error.message, error.code, error.subcode)

    /**
     * build creates Server for both 500 and 503 when there is no subcode.
     */
    open class Server(override val message: String) : ApiStatusCodeError(message, 500)

    open class Authentication(override val message: String) : ApiStatusCodeError(message, 401, 1)

    open class Maintenance(override val message: String) : ApiStatusCodeError(message, 503, 1)

    open class Validation(override val message: String? = null) : ApiStatusCodeError(message, 422)

    open class Other(override val message: String) : ApiStatusCodeError(message, null)

    /**
     * Shares status 500 with Server, and only subcode 1 tells them apart.
     */
    open class AppVersion(override val message: String) : ApiStatusCodeError(message, 500, 1)

    open class AuthenticationFailure(override val message: String) : ApiStatusCodeError(message, 401)

    open class AccountLock(override val message: String) : ApiStatusCodeError(message, 401, 2)

    open class PolicyViolation(override val message: String) : ApiStatusCodeError(message, 401, 3)

    open class AuthenticationTimesLimit(override val message: String) :
        ApiStatusCodeError(message, 401, 4)

    open class AuthenticationTimeOut(override val message: String) : ApiStatusCodeError(message, 401, 5)

    open class TokenExpiration(override val message: String) : ApiStatusCodeError(message, 401, 6)

    open class RegistrationFailure(override val message: String) : ApiStatusCodeError(message, 400)

    open class RegisteredFailure(override val message: String) : ApiStatusCodeError(message, 400, 2)

    open class RegistrationExpiredFailure(override val message: String) : ApiStatusCodeError(message, 400, 1)

    open class Blacklisted(override val message: String) : ApiStatusCodeError(message, 403)

    /**
     * Code and subcode come from the caller, and build creates it only for 500/201.
     */
    open class SaveOneStopRequestError(
        override val message: String,
        code: Int?,
        subcode: Int?
    ) : ApiStatusCodeError(message, code, subcode)

    open class OneStopMyNumberError(override val message: String?) :
        ApiStatusCodeError(message, 422, 2)

    open class OneStopShopOrderStatusError(override val message: String?) :
        ApiStatusCodeError(message, 422, 500)

    companion object {

        /** ステータスコードとサブコードの組み合わせから対応する ApiStatusCodeError を生成する.  */
        fun build(
            message: String?,
            code: Int,
            subcode: Int? = null,
            detail: ApiErrorDetail? = null
        ): ApiStatusCodeError {
            // Without a message, only 422 with no subcode keeps its own type, as Validation(null).
            // Every other pair, even 401/1, becomes Other with a fixed text.
            val error = if (message == null) {
                if ((code to subcode) == (422 to null)) Validation(null) else Other("no message error.")
            } else {
                // Pairs are matched exactly, so an unlisted subcode such as 401/7 or 422/1 becomes
                // Other rather than a member of its status family.
                when (code to subcode) {
                    400 to 1 -> RegistrationExpiredFailure(message)
                    400 to 2 -> RegisteredFailure(message)
                    400 to null -> RegistrationFailure(message)
                    401 to null -> AuthenticationFailure(message)
                    401 to 1 -> Authentication(message)
                    401 to 2 -> AccountLock(message)
                    401 to 3 -> PolicyViolation(message)
                    401 to 4 -> AuthenticationTimesLimit(message)
                    401 to 5 -> AuthenticationTimeOut(message)
                    401 to 6 -> TokenExpiration(message)
                    403 to null -> Blacklisted(message)
                    422 to null -> Validation(message)
                    422 to 2 -> OneStopMyNumberError(message)
                    422 to 500 -> OneStopShopOrderStatusError(message)
                    500 to 1 -> AppVersion(message)
                    500 to 201 -> SaveOneStopRequestError(message, 500, 201)
                    500 to null -> Server(message)
                    503 to 1 -> Maintenance(message)
                    503 to null -> Server(message)
                    else -> Other(message)
                }
            }
            // With a detail the chosen error is wrapped. For example, build("x", 422, null, d)
            // yields ApiDetailError(Validation("x"), d), whose code is 422 and subcode null.
            return if (detail != null) ApiDetailError(error, detail) else error
        }
    }
}
