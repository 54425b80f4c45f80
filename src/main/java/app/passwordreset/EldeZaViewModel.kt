/*
 * Holds the reissue form's state as relays and turns the app store's results into streams that the
 * fragment renders. The question list, load errors, reissue responses and reissue failures each
 * feed a relay of their own. Text relays start empty and choice relays start as None, so
 * submitEnabled has a value from the start.
 */
package app.passwordreset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import app.eldeza.result.OrderRepository
import app.mapper.errorsOf
import app.mapper.observeOnMain
import app.mapper.successValuesOf
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.combineLatest
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.password.reissue.EldeZaAuthType
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaSecretItemInterface

class EldeZaViewModel @Inject constructor(val appStore: HomeViewModelContract, val reissueUseCase: OrderRepository): ViewModel() {
    val apiErrors = PublishRelay.create<ApiException>()
    val responses = PublishRelay.create<EldeZaResponseInterface>()
    val failures = PublishRelay.create<ApiException>()
    val selectedSecretId = BehaviorRelay.createDefault<Event<Int>>(ResetEvent)
    val secretItems = BehaviorRelay.create<List<EldeZaSecretItemInterface>>()
    val email = BehaviorRelay.createDefault("")
    val tel1 = BehaviorRelay.createDefault("")
    val tel2 = BehaviorRelay.createDefault("")
    val tel3 = BehaviorRelay.createDefault("")
    val secretAnswer = BehaviorRelay.createDefault("")
    val authType = BehaviorRelay.createDefault<Event<EldeZaAuthType>>(ResetEvent)
    val submitEnabled = BehaviorRelay.createDefault(false)
    val errorMessage = MutableLiveData<Boolean>().apply { value = false }
    val disposables = CompositeDisposable()

    init {
        // secretItems is a BehaviorRelay, so the last question list is replayed to each new
        // subscriber.
        appStore.reissueResult().observeOnMain().successValuesOf()
            .map { (it as EldeZaIndexResponseInterface).secretList }
            .subscribe(secretItems).addTo(disposables)

        // share() lets one upstream subscription feed both the flag and apiErrors; postValue lets
        // the LiveData be set from any thread.
        appStore.reissueResult().errorsOf().share().also {
            it.subscribe { errorMessage.postValue(true) }.addTo(disposables)
            it.subscribe(apiErrors).addTo(disposables)
        }

        appStore.reissueResponse().observeOnMain().subscribe(responses)
            .addTo(disposables)

        appStore.reissueError().observeOnMain().subscribe(failures)
            .addTo(disposables)

        // All three telephone parts must be filled in
        val telFilled = listOf(tel1, tel2, tel3).combineLatest { tels -> tels.all { it.isNotEmpty() } }
        // An id of None means no question has been chosen yet.
        val secretFilled = Observables.combineLatest(selectedSecretId, secretAnswer) { secretId, answer ->
            secretId != ResetEvent && answer.isNotEmpty()
        }

        // Example: email "a@b", Telephone, tel1 "03", tel2 "", tel3 "1234" gives false until tel2
        // is typed. With no auth type chosen the result stays false however much else is filled.
        Observables.combineLatest(email, authType, telFilled, secretFilled) { mail, type, isTelFilled, isSecretFilled ->
            mail.isNotEmpty() && when (type.toNullable()) {
                EldeZaAuthType.Telephone -> isTelFilled
                null -> false
                else -> isSecretFilled
            }
        }
            .subscribe(submitEnabled).addTo(disposables)
    }

    override fun onCleared() {
        // Ends the store subscriptions made in init; the use case's own disposables are left
        // alone.
        disposables.dispose()
    }
}
