/*
 * Spreads a home response or an action over store relays by kind and always returns Unit. Kind 0
 * pushes the response's detail, tab list, special date config and update notification config; 1
 * forwards a settings application result; any other kind clears reviewFilterMap when a condition
 * is added.
 */
package app.events

import app.mapper.RxUtils
import actions.AgentResultAction
import app.repository.FilteringConditionAction
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.home.HomeResponseInterface

internal class HomeResponseHandler(val store: AppStore, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val r = value as HomeResponseInterface
                val d = r.detail
                // A null detail is skipped, so nothing is sent to R() for that response.
                if (d != null) {
                    RxUtils.acceptAsOptional(store.R(), d)
                }

                val ht = r.tabsList
                RxUtils.acceptAsOptional(store.homeTabs(), ht)
                // A null tab list is still pushed but raises no error; only a non-null empty list
                // does, so zero tabs sends an ApiUnknownError to E().
                val f = ht != null && ht.isEmpty()
                if (f) {
                    val error = ApiUnknownError("homeTabs is empty.")
                    RxUtils.acceptAsOptional(store.E(), error)
                }
                val sd = r.specialDateConfig
                RxUtils.acceptAsOptional(store.specialDateConfig, sd)
                val enabled = true
                // enabledFlag becomes true on every kind 0 response, whatever its contents.
                store.enabledFlag().accept(enabled)
                val ud = r.updateNotificationConfig
                RxUtils.acceptAsOptional(store.e1(), ud)
                val result = Unit
                return result
            }
            1 -> {
                val action = value as AgentResultAction.SetSettingApplicationInfoResult
                store.completionResults().accept(action.result)
                val result = Unit
                return result
            }
            else -> {
                // The cast only checks the type; the added condition itself is never read.
                value as FilteringConditionAction.FilteringConditionAdd
                store.reviewFilterMap().accept(emptyMap())
                return Unit
            }
        }
    }
}
