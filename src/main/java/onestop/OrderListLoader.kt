/*
 * Each time it is invoked, it requests the order list for its year and count on the io scheduler.
 * It wraps success and failure in a Result and dispatches the action mapped by
 * ResultToRequestFunction to the store.
 */
package onestop

import actions.ResultToRequestFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class OrderListLoader(val owner: OneStopLoadingFragment,val year:String, val count:Long) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        with(owner) {
            viewModel.repository
                .run {
                    orderStore.getOrderList(year, count)
                        .subscribeOn(Schedulers.io())
                        .map<app.result.Result<Any, Exception>> { app.result.Result.Success(it) }.onErrorReturn { app.result.Result.Failure(it as Exception) }
                        .map(ResultToRequestFunction)
                        .subscribe(dispatcher::dispatch)
                        // kept by the repository, not by the fragment
                        .addTo(disposables)
                }
        }
    }

}
