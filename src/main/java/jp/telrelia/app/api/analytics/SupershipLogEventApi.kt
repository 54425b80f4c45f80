/*
 * Declares a Retrofit interface with five methods, each of which POSTs one event object as the
 * JSON request body to the same relative path "ev". Each returns an RxJava Single carrying the
 * parsed SupershipLogEventApiResponse.
 */
package jp.telrelia.app.api.analytics

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

import io.reactivex.Single

interface SupershipLogEventApi {

    /**
     * Because every method shares the path "ev", the endpoint can only tell events apart by their
     * body contents; Retrofit sends nothing until the Single is subscribed.
     */
    @o_2("ev")
    fun logEvent(
            @a_2 event: SupershipSearchResultEvent
    ): Single<SupershipLogEventApiResponse>

    @o_2("ev")
    fun clickProductEvent(
            @a_2 event: SupershipClickProductEvent
    ): Single<SupershipLogEventApiResponse>

    @o_2("ev")
    fun clickSuggestionEvent(
            @a_2 event: SupershipClickSuggestionEvent
    ): Single<SupershipLogEventApiResponse>

    @o_2("ev")
    fun clickTipEvent(
            @a_2 event: SupershipClickTipEvent
    ): Single<SupershipLogEventApiResponse>

    @o_2("ev")
    fun suggestionShownEvent(
            @a_2 event: SupershipSuggestImpressionEvent
    ): Single<SupershipLogEventApiResponse>
}
