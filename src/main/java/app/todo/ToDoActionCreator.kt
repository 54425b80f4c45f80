package app.todo

import T7.ToDoDataSource
import app.events.HomeViewModelContract
import app.flux3.BaseActionCreator
import app.result.Result
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.manage.ToDoResponseInterface

/**
 * Fetches the to-do list on apiClient (set by the screen from the app's Retrofit) and hands each
 * outcome to the app store's todoResult.
 */
class ToDoActionCreator(val appStore: HomeViewModelContract) : BaseActionCreator() {
    lateinit var apiClient: ToDoDataSource

    /** The last list handed on, so a repeated answer (the reload the manage tab makes once the lists are in) is not handed on again. */
    private var lastList: ToDoResponseInterface? = null

    fun dispatch(result: Result<ToDoResponseInterface, ApiException>) {
        val list = (result as? Result.Success)?.value
        if (list != null && list == lastList) return
        lastList = list
        appStore.todoResult().accept(result)
    }

    /** Fetches the to-do list of the year and hands the outcome on, an equal one too (a pull's spinner stops on it). */
    fun fetch(year: String) {
        apiClient.fetchToDo(year)
            .subscribeOn(Schedulers.io())
            .subscribe({ lastList = null; dispatch(Result.Success(it)) }, { dispatch(Result.Failure(ApiException.of(it))) })
            .addTo(disposables)
    }
}
