/*
 * ApiException that carries only a message and no cause.
 */
package jp.telrelia.app.api.error

class ApiProcessedError(message: String) : ApiException(message)
