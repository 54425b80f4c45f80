package app.todo

import T7.ToDoRepository
import app.flux3.ActionRelay
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

/**
 * Sends the to-do check boxes of the manage tab to the server; the results go to [dispatcher].
 * The requests live as long as this repository.
 */
class ToDoCheckRepository(retrofit: Retrofit, val dispatcher: ActionRelay) {
    val toDoApi = ToDoRepository(retrofit)
    val disposables = CompositeDisposable()
}
