package jp.telrelia.app.api.error

/** Throwable の Wrapper.  */
class ApiNetworkingError(cause: Throwable) : ApiException(cause.toString(), cause)
