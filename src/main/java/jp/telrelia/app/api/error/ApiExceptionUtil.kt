/*
 * Rx helpers that rewrite only ApiStatusCodeError.ApiDetailError failures through a
 * caller-supplied transform and pass every other error through unchanged, plus a mapping from an
 * ApiException to the screen type to open.
 */
package jp.telrelia.app.api.error

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.analyics.OpenScreenTypeInterface

/**
 * Success values are untouched, and only an ApiDetailError failure is replaced by the transform's
 * result, for example a detailed Validation turned into a screen-specific exception.
 */
fun <T> Single<T>.mapOnApiDetailError(transform: (ApiStatusCodeError.ApiDetailError) -> Throwable): Single<T> =
    onErrorResumeNext { e -> Single.error<T>(apply(transform, e)) }

/**
 * Completable counterpart, routed through the public applyDetailErrorMapping instead of the
 * private apply.
 */
fun Completable.mapOnApiDetailError(transform: (ApiStatusCodeError.ApiDetailError) -> Throwable): Completable =
    onErrorResumeNext { e -> Completable.error(applyDetailErrorMapping(transform, e)) }

/** 引数で throwable を変換する. 変換されなかった場合は引数の throwable を返す.  */
private fun apply(transform: (ApiStatusCodeError.ApiDetailError) -> Throwable, e: Throwable):
    Throwable = if (e is ApiStatusCodeError.ApiDetailError) transform(e) else e

/** 引数で throwable を変換する. 変換されなかった場合は引数の throwable を返す.  */
fun applyDetailErrorMapping(transform: (ApiStatusCodeError.ApiDetailError) -> Throwable, e: Throwable):
    Throwable = if (e is ApiStatusCodeError.ApiDetailError) transform(e) else e

/**
 * An ApiDetailError wrapping AppVersion or Maintenance is not itself one, so it maps to ERROR.
 */
fun ApiException.openScreenType(): OpenScreenTypeInterface = when (this) {
    is ApiStatusCodeError.AppVersion -> OpenScreenType.APP_VERSION_ERROR
    is ApiStatusCodeError.Maintenance -> OpenScreenType.MAINTENANCE
    else -> OpenScreenType.ERROR
}
