package app.repository

import T7.ToDoDataSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import jp.telrelia.app.model.manage.ToDoResponseInterface

/** Runs the to-do request of the given year and hands its outcome to the emitter. */
class ToDoRequestOnSubscribe(
    private val apiClient: ToDoDataSource,
    private val year: String,
) : SingleOnSubscribe<ToDoResponseInterface> {
    override fun subscribe(emitter: SingleEmitter<ToDoResponseInterface>) {
        try {
            emitter.onSuccess(apiClient.fetchToDo(year).blockingGet())
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
