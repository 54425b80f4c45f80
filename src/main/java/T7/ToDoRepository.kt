package T7

import retrofit2.Retrofit as ServiceLocator
import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.manage.ToDoApi
import jp.telrelia.app.api.manage.ToDoOneStopCheckApi
import jp.telrelia.app.api.manage.ToDoUpdateApi
import jp.telrelia.app.model.manage.ToDoCheckType
import jp.telrelia.app.model.manage.ToDoOneStopCheckResponseInterface
import jp.telrelia.app.model.manage.ToDoResponseInterface

class ToDoRepository(serviceLocator: ServiceLocator): ToDoDataSource {

    private val toDoApi: ToDoApi = serviceLocator.create(ToDoApi::class.java)
    private val oneStopCheckApi = serviceLocator.create(ToDoOneStopCheckApi::class.java)
    private val toDoUpdateApi = serviceLocator.create(ToDoUpdateApi::class.java)

    override fun fetchOneStopCheck(id: String): Single<ToDoOneStopCheckResponseInterface> =
            oneStopCheckApi.get(id)
                    .map { response -> response.result?.detail ?: throw ApiUnknownError("no result") }

    override fun updateCheck(checkType: ToDoCheckType, id: String, checked: Boolean): Completable {
        // The flag goes over the wire as the string "1" when checked and "0" otherwise; the last
        // argument is always null.
        return toDoUpdateApi.update(checkType.typeNum, id, if(checked){ "1" } else { "0" }, null)
    }

    /**
     * Does the same as updateCheck, for callers that hold the concrete repository.
     */
    fun updateToDoCheck(checkType: ToDoCheckType, id: String, checked: Boolean) = updateCheck(checkType, id, checked)

    override fun fetchToDo(id: String): Single<ToDoResponseInterface> {
        return toDoApi.get(id)
                .map<ToDoResponseInterface> { response -> response.result?.detail ?: throw ApiUnknownError("no result") }
                .onErrorResumeNext { error: Throwable -> Single.error(error) }
    }
}
