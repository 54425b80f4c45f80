package T7

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.manage.ToDoCheckType
import jp.telrelia.app.model.manage.ToDoOneStopCheckResponseInterface
import jp.telrelia.app.model.manage.ToDoResponseInterface

/** The manage tab's to-do data for a year: the to-do list, the one-stop availability and the check marks. */
interface ToDoDataSource {
    fun fetchToDo(id: String): Single<ToDoResponseInterface>

    fun fetchOneStopCheck(id: String): Single<ToDoOneStopCheckResponseInterface>

    fun updateCheck(checkType: ToDoCheckType, id: String, checked: Boolean): Completable
}
