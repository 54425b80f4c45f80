/*
 * Fetches area search conditions on the io scheduler and dispatches the outcome as a SetAreaResult
 * action, adding each subscription to the inherited disposables.
 */
package app.search.action

import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.search.condition.SearchCondition
import search.condition.SearchConditionRepository

class SearchEffect(val dispatcher: ActionRelay, val searchRepository: SearchConditionRepository):BaseActionCreator() {
    fun search(request: SearchCondition) {
        // mapToApiResult must yield a Result so that SetAreaResultConstructor can wrap it.
        searchRepository.searchAreas(request).mapToApiResult()
            .subscribeOn(Schedulers.io())
            .map(SetAreaResultConstructor)
            .subscribe(dispatcher::dispatch)
            .addTo(disposables)
    }

}
