/*
 * Sends favorite requests through RxJava chains and dispatches each result as an action. Every
 * chain is added to the inherited disposables, so disposing that container cancels anything still
 * pending. The add and remove paths dispatch two actions each: one when the request replies, and
 * one for the id at once.
 */
package app.api

import app.callbacks3.BannerItem
import app.callbacks3.BannerType
import app.callbacks3.MultiMapFunction
import app.callbacks3.RecommendSingleFactory
import app.callbacks6.SwitchConsumerZ
import app.donationhistory.ResponseMapperAlt
import app.dispatch.ValueFunctionAdapter
import app.favorite.FavoriteDataSource
import app.flux.SwitchingMapper
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator as Store
import app.api.DispatchingFunction
import app.api.DispatchingFunction as IdPairAdapter
import app.result.Result
import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException
import app.rx.RxUtils
import app.rx.mapping.CountMapper
import app.ui.ConsumerAdapter
import app.ui.ConsumerAdapterB
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.favorite.FavoriteSortMode
import jp.telrelia.app.model.favorite.RecommendItemInterface

@Instrumented
class FavoriteActionCreator(
    val dispatcher: ActionRelay,
    val repository: FavoriteDataSource,
    val settings: RecommendSingleFactory
) : Store() {

    /**
     * Runs on the io scheduler and passes the fixed arguments 1 and 0 through unchanged.
     * onErrorReturn turns a failure into ApiErrorMapper's value, so the subscriber gets a value on
     * both success and failure.
     */
    fun loadSortedFavorites(sort: FavoriteSortMode) {
      repository.getFavorites(1, sort, 0).subscribeOn(Schedulers.io())
                    .map(SwitchingMapper(2, ResultMapper(0) as (Any) -> Any))
                    .onErrorReturn(ApiErrorMapper())
                    .subscribe(ConsumerAdapter(1, dispatcher::dispatch))
                    .addTo(disposables)
    }

    /**
     * The recommendations under the favourites: Rtoaster's favourite elements (settings), each holding
     * one product as JSON; those that reach the recommendations' view model as its list. An element
     * left empty is dropped; a failed request leaves the list as it was.
     */
    fun loadRecommendations() {
        // Asks for the three keys rtoaster_favorite_recommend_1 to _3. The filter is what keeps
        // content!! from throwing, and the empty error handler makes a failure dispatch nothing.
        settings.create2((1..3).map { "rtoaster_favorite_recommend_$it" })
            .subscribeOn(Schedulers.io())
            .map { results -> results.filter { !it.content.isNullOrEmpty() }
                .map { BannerItem(BannerType.FAVORITE_RECOMMEND_BANNER, it.content!!, it.sessionId, null) } }
            .map { @Suppress("UNCHECKED_CAST") ActionResult.RecommendationsResult(MultiMapFunction(3)(it) as List<RecommendItemInterface?>) }
            .subscribe({ dispatcher.dispatch(it) }, { })
            .addTo(disposables)
    }

    fun loadFavoriteDetail(selectId: Long) {
        // The request sent is repository.addFavorite. Its reply becomes an api result, is paired
        // with selectId so the receiver can tell which item it belongs to, and is dispatched as a
        // LongIdResult.
        RxUtils.applySubscribeOn(repository.addFavorite(selectId), "subscribeOn(...)")
            .mapToApiResult()
            .map(DispatchingFunction(0, ResultIdPairMapper(selectId) as (Any?) -> Any?))
            .map(ValueFunctionAdapter(2, {ActionResult.LongIdResult(it as Pair<Result<Long, ApiException>, Long>)}) as Function<Any?, Any?>)
            .subscribe(ActivityActionConsumer(0, dispatcher::dispatch))
            .addTo(disposables)

        // This chain is not chained to the request above. The IdOnlyResult is dispatched from the
        // computation scheduler right away, so it can reach the relay before the request's result.
        Single.just(selectId)
            .subscribeOn(Schedulers.computation())
            .map(CountMapper(1,{ActionResult.IdOnlyResult(it as Long)}))
            .subscribe(SwitchConsumerZ(2, dispatcher::dispatch))
            .addTo(disposables)
    }

    fun loadFavoriteCount(selectId: Long) {
        // Same shape as loadFavoriteDetail, but it calls removeFavorite and dispatches the paired
        // result as a FavoriteIdResult.
        RxUtils.applySubscribeOn(repository.removeFavorite(selectId), "subscribeOn(...)")
            .mapToApiResult()
            .map(IdPairAdapter(1, IdPairMapper(selectId) as (Any?) -> Any?))
            .map(TypedMapper(0,{ActionResult.FavoriteIdResult(it as Pair<Result<Long, ApiException>, Long>)}) as Function<Any?, Any?>)
            .subscribe(ConsumerAdapterB(2, dispatcher::dispatch))
            .addTo(disposables)

        // The IdResult is dispatched without waiting for the removal, so seeing it does not mean
        // the server call has finished.
        Single.just(selectId)
            .subscribeOn(Schedulers.computation())
            .map(ResponseMapperAlt(1,{ id: Long -> ActionResult.IdResult(id) }))
            .subscribe(LambdaConsumer(0, dispatcher::dispatch))
            .addTo(disposables)
    }

}
