/*
 * Loads the home data for a year and dispatches the outcome. fetchYearData fetches on the io
 * scheduler, maps the response and turns any error into a Failed state before handing the result
 * to the relay. Its subscription joins the inherited disposables.
 */
package app.config

import app.callbacks3.RecommendSingleFactory
import app.callbacks6.FunctionAdapter
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator as Store
import app.home3.HomeApi2
import app.belrora.DispatchConsumer
import app.belrora.ResultMapper as ResultConverter
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class YearActionCreator(val dispatcher: ActionRelay, val repository: HomeApi2, val client: RecommendSingleFactory) : Store() {

    fun fetchYearData(year: String, retry: Boolean) {
        val typedDispatch = ActionDispatchFunction(dispatcher)

        val disposable1 = repository.fetchHome(year)
            .subscribeOn(Schedulers.io())
            .map(FunctionAdapter(2, ResultConverter(2)))
            .onErrorReturn(ErrorMapper(retry))
            .subscribe(DispatchConsumer(2, typedDispatch))
        disposable1.addTo(disposables)
    }
}
