/*
 * Adapts a Kotlin function of Any into an RxJava Function so it can be passed to operators such as
 * map. The kind number picks which handler type the delegate is cast to and which type its result
 * is cast to. ScreenViewModel uses kind 0 with a ScreenEventHandler of kind 0 to map each count
 * result into a label string.
 */
package app.donation

import actions.AgentResultAction as AgentResultContract
import actions.OneStopAction as OneStopViewModelContract
import actions.ResultHandler
import actions.ResultToSuccessFunction
import app.api.mapper.ResultTransformer
import com.gojuno.koptional.Optional as Event
import app.search.action.SearchConditionAction as SearchViewModelContract
import app.search.action.SetDelivSelectDateSettingResultConstructor
import app.search.paging.PageResultAction
import app.search.ui.ActionFunction
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import jp.telrelia.app.model.registration.MailVerifyResponseInterface

/**
 * For RxJava API.
 */
class ResultMapper(val kind: Int, val delegate: (Any) -> Any) : Function<Any, Any> {

    /**
     * Every kind outside 0 to 8 takes the final branch, which expects an Optional result. If the
     * delegate or result does not match the types cast for that kind, a ClassCastException is
     * thrown inside apply, which an Rx map operator turns into an error signal.
     */
    override fun apply(input: Any): Any = when(kind) {
        // Kind 0 pairs with ScreenEventHandler kind 0, whose results are strings.
        0 -> (delegate as ScreenEventHandler)(input) as String
        1 -> (delegate as ResultToSuccessFunction)(input as app.result.Result<Any, Exception>) as OneStopViewModelContract.SetNinshoOpenAgentParam
        2 -> (delegate as ResultTransformer)(input) as AgentResultContract.SetCloseAgentResult
        3 -> (delegate as ActionFunction)(input) as SingleSource<*>
        4 -> (delegate as ResultTransformer)(input) as Boolean
        5 -> (delegate as SetDelivSelectDateSettingResultConstructor)(input as app.result.Result<List<jp.telrelia.app.model.search.SearchConditionItemInterface>, jp.telrelia.app.api.error.ApiException>) as SearchViewModelContract.SetDelivSelectDateSettingResult
        6 -> (delegate as ResultTransformer)(input) as MailVerifyResponseInterface
        7 -> (delegate as ResultTransformer)(input) as PageResultAction.SetResult
        8 -> (delegate as ResultHandler)(input) as SingleSource<*>
        else -> (delegate as ResultTransformer)(input) as Event<*>
    }
}
