package actions

import app.api2.OneStopRequestApi
import app.api2.OneStopStatusApi2
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator as Store
import app.belrora.ResultMapper
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult

/**
 * ShopListLoader provides utility methods to load shop list.
 */
class ShopListLoader(val api: OneStopRequestApi,
                     val shopApi: OneStopStatusApi2,
                     val dispatcher: ActionRelay) : Store() {
  /**
   * holds subscription to shop list pulling stream.
   */
  private var subscription: Disposable? = null

  /**
   * Loads the shop list and dispatches result as
   * [ShopAction].SetShopList action.
   */
  @Suppress("unused")
  fun loadShopList(year: String) {
    // Cancel any in-flight load so only the latest year's response is dispatched.
    subscription?.dispose()
    subscription = api.getShopList(year).mapToApiResult().subscribeOn(Schedulers.io())
        .map(ShopListResultFactory)
        .subscribe(ShopListDispatchRef(dispatcher)::invoke)
        .addTo(disposables)
  }

  /**
   * Each call adds a new subscription without disposing earlier ones. All of them end only when
   * disposables is cleared.
   */
  fun observeSalaryWarning(single: Single<Boolean>){
    single.map { ResultMapper(3).invoke(it) as app.flux2.Action }
        .subscribeOn(Schedulers.computation())
        .subscribe(SalaryWarningDispatchRef(dispatcher)::invoke)
        .addTo(disposables)
  }

  /** Cancels every load still under way; the loader takes no new ones afterwards. */
  fun dispose() {
    disposables.dispose()
  }
}
