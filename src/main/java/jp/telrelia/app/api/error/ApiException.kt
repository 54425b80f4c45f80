package jp.telrelia.app.api.error

import java.io.IOException

/** API 実行時に発生する Exception の基底となる abstract Class.  */
abstract class ApiException(
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause) {

    companion object {

        /** 引数の ApiException を返す. ApiException ではない場合は ApiNetworkingError を返す.  */
        fun of(throwable: Throwable): ApiException =
            throwable as? ApiException ?: ApiNetworkingError(cause = throwable)
    }
}
