/*
 * Routes a view click to one of three screens, chosen by the integer kind given at construction,
 * and casts the untyped target to that screen's class. Kind 0 reads the login fields and starts an
 * Rx login chain on the IO scheduler. The chain's subscription is added to the repository's
 * disposables, and the progress HUD is then shown. Kind 1 builds a new search condition from the
 * selected list rows and hands it to the parent fragment. Kind 2 closes the help dialog, and any
 * other kind does nothing.
 */
package app.ui

import android.view.View
import app.api.TypedMapper
import app.calendar.listeners.HelpDialogFragment
import app.callbacks4.ResponseMapper
import app.callbacks5.ActionConsumerF
import app.callbacks6.DelivSelectDateSettingFragment
import app.callbacks6.BaseSearchFragment
import app.callbacks6.SearchConditionListener
import app.flux.SwitchingFunction
import app.functions.MultiLambdaConsumer
import app.functions.ResultSideEffect
import app.repo.auth.DispatchFunction
import app.repo.auth.ResultFailureFactory
import app.teltevo.RefineConditionItem
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.ui.login.LoginActivity

/**
 * Handles a click according to kind: 0 logs in, 1 applies refine conditions, 2 dismisses the help
 * dialog. target must be the matching type, or the cast throws ClassCastException.
 */
class ActionClickListener(private val kind:Int, private val target:Any): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 -> {
                val activity = target as LoginActivity
                val loginId = activity.binding.loginIdEditText.text.toString()
                val password = activity.binding.passwordEditText.text.toString()
                val repository = activity.viewModel.loginRepository
                // Sends the login request; the result is dispatched through the repository
                repository.repository.login(loginId, password)
                    .subscribeOn(Schedulers.io())
                    .map(TypedMapper(2, ResponseMapper(2)))
                    .cast(Unit::class.java)
                    .mapToApiResult()
                    .map(SwitchingFunction(1, ResultFailureFactory as (Any) -> Any))
                    .doOnSuccess(MultiLambdaConsumer(2, ResultSideEffect(1, repository)))
                    .subscribe(ActionConsumerF(3, DispatchFunction(0, repository.dispatcher)))
                    .addTo(repository.disposables)
                // The HUD is shown as soon as subscribe returns. The request runs on the IO
                // scheduler, so showing the HUD here does not wait for the response.
                activity.progressHud.show()
            }
            1 -> {
                val fragment = target as DelivSelectDateSettingFragment
                // mapNotNull drops rows whose item is not a RefineConditionItem. An empty or
                // non-matching selection therefore gives an empty shippingMonthId list.
                val conditions = fragment.recyclerViewAdapter.getSelectedItems().mapNotNull {
                    (it.getItem() as? RefineConditionItem)?.let { item -> with(BaseSearchFragment) { item.toSearchConditionId() } }
                }
                // With no parent, or a parent that is not a SearchConditionListener, listener is
                // null and the safe call below submits nothing.
                val listener = fragment.parentFragment as? SearchConditionListener
                // The checked shipping months replace the chosen ones, under the screen's delivery-date
                // setting; copy keeps every other search field.
                val condition = fragment.searchCondition.copy(
                    delivSelectDateSettingId = listOfNotNull(fragment.initialCondition?.let { with(BaseSearchFragment) { it.toSearchConditionId() } }),
                    shippingMonthId = conditions
                )
                listener?.onSearchSubmitted(condition)
            }
            2 -> {
                (target as HelpDialogFragment).dismiss()
            }
        }
    }
}
