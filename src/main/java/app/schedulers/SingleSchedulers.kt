package app.schedulers

import app.result.Result
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult

/** Runs the request on the io scheduler and hands its response or error on as one Result. */
fun <T : Any> Single<T>.subscribeOnV2(): Single<Result<T, ApiException>> = subscribeOn(Schedulers.io()).mapToApiResult()
