// Stand-in for the Rtoaster SDK's exception types (jp.co.elviro.rtoaster.core.util), vendor parts
// that are not in the tree; each carries the message (and HTTP status where the SDK gives one).
package jp.co.elviro.rtoaster.core.util

open class RtoasterException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)

class RtoasterDiException : RtoasterException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause.message, cause)
}

class RtoasterIllegalParameterException(message: String, cause: Throwable? = null) : RtoasterException(message, cause)

class RtoasterIllegalStateException(message: String? = null) : RtoasterException(message)

class RtoasterNotInitialized : RtoasterException("Rtoaster isn't set up yet.")

class RtoasterUnauthorizedException(message: String) : RtoasterException(message)

class RtoasterUrlFormatException(message: String) : RtoasterException(message)

class RtoasterWebApiParseException(message: String) : RtoasterException(message)

open class RtoasterHttpException(val code: Int, message: String?) : RtoasterException("HTTP $code $message")

class RtoasterProxyUnauthenticated(code: Int, message: String?) : RtoasterHttpException(code, message)
