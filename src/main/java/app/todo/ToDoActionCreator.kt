package app.todo

import T7.ToDoDataSource
import app.events.HomeViewModelContract
import app.flux3.BaseActionCreator
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.manage.ToDoResponseInterface

/**
 * Fetches the to-do list on apiClient (set by the screen from the app's Retrofit) and hands each
 * outcome to the app store's todoResult.
 */
class ToDoActionCreator(val appStore: HomeViewModelContract) : BaseActionCreator() {
    lateinit var apiClient: ToDoDataSource

    fun dispatch(result: Result<ToDoResponseInterface, ApiException>) {
        appStore.todoResult().accept(result)
    }
}
