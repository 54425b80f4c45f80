package onestop

import actions.ResultToRequestFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class OrderListLoader(val owner: OneStopLoadingFragment,val year:String, val count:Long) : Function1<Unit, Unit> {
    /**
     * Runs once per value emitted by the retry subject; each value starts a fresh order-list
     * request on the IO scheduler.
     */
    override fun invoke(unit: Unit) {
        with(owner) {
            viewModel.repository
                .run {
                    orderStore.getOrderList(year, count)
                        .subscribeOn(Schedulers.io())
                        .map(ResultToRequestFunction.instance)
                        .subscribe(dispatcher::post)
                        // kept by the repository, not by the fragment
                        .addTo(disposables)
                }
        }
    }

}
