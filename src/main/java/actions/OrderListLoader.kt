package actions

import app.api2.OneStopRequestApi
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator as Store
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult

/**
 * OrderListLoader provides utility methods to load order list.
 */
class OrderListLoader(val api: OneStopRequestApi, val dispatcher: ActionRelay) : Store() {
  /**
   * holds subscription to order list pulling stream.
   */
  private var subscription: Disposable? = null

  /**
   * Loads the orders list and dispatches result as
   * [OrderListAction].SetOrderList action.
   */
  @Suppress("unused")
  fun loadOrderList(id: Long, year: String) {
    // Disposing the previous load first keeps a stale response from dispatching after a newer
    // request.
    subscription?.dispose()
    subscription = null
    // Also added to disposables, so clearing the store cancels it even if no later load happens.
    subscription =
        api.getOrderList(year, id).mapToApiResult().subscribeOn(Schedulers.io())
            .map(SetOrderListFactory)
            .subscribe(ActionDispatchRef2(dispatcher)::invoke)
            .addTo(disposables)
  }

}
