/*
 * Starts a logout request on the io scheduler and turns its outcome into an action that is
 * dispatched to the ActionRelay through DispatchReference. Each execute call makes a new
 * subscription and adds it to the compositeDisposable inherited from BaseActionCreator.
 */
package app.repo.auth

import app.api2.OneStopTermApi2
import app.auth.AuthRepository
import app.callbacks3.ReactiveFunctionAdapter
import app.callbacks6.PageItemConsumer
import app.callbacks6.ResultHandler
import app.callbacks6.SwitchConsumer
import app.flux.DataCache
import app.notification.NotificationSettingViewModel
import app.notification2.NotificationRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator

class ApiResultDispatcher(
    val dispatcher: ActionRelay,
    val repository: AuthRepository,
    val cache: DataCache,
    val resolver: NotificationRepository,
    val scheduler: OneStopTermApi2,
    val errorHandler: NotificationSettingViewModel): BaseActionCreator() {
    fun execute() {
        val disposable = repository.logout()
            .subscribeOn(Schedulers.io())
            .doOnEvent(SwitchConsumer(4, ResultHandler(2, this)))
            .mapToApiResult()
            .map(ReactiveFunctionAdapter(4, ResultCancelledFactory as (Any?) -> Any?))
            .subscribe(PageItemConsumer(5, DispatchReference(dispatcher)))
        disposable.addTo(compositeDisposable)
    }
}
