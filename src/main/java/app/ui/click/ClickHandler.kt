/*
 * Provides one click listener whose integer kind chooses the action, with target cast to the type
 * that action needs. Kind 0 closes the menu activity, kind 1 runs the terms-acceptance flow on a
 * OneStopTermFragment, and every other kind goes from the mail-completion screen back to
 * registration. If target has the wrong type for kind, the cast throws ClassCastException.
 */
package app.ui.click

import actions.TermUpdateDateFactory
import app.callbacks5.CallbackDispatcher
import app.dispatch.UiActionHandler
import app.mapper.gate
import app.mapper.observeOnMain
import app.mapper.RxUtils
import app.result.Result
import app.onestop.ui.OneStopTermFragment

import android.content.Intent
import android.view.View

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import jp.telrelia.app.model.onestop.OneStopTermResponseInterface
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity
import jp.telrelia.app.ui.registration.RegistrationActivity

// kind selects which screen's click action runs on target
class ClickHandler(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                (target as AtokaraMenuActivity).finish()
            }

            // The session timeout is refreshed first. Then the next view-model event is taken
            // once, gated on the fragment being visible, observed on the main thread, bound to its
            // lifecycle and handled by UiActionHandler with kind 10.
            1 -> {
                val fragment = target as OneStopTermFragment
                fragment.parentViewModel.value.refreshSessionTimeout()
                fragment.viewModel.events
                    .hide()
                    .take(1)
                    .gate(fragment.visible)
                    .observeOnMain()
                    .compose(fragment.bindToLifecycle())
                    .subscribeBy(onNext = UiActionHandler(10, fragment)::invoke)
                    .addTo(fragment.disposables)

                val viewModel = fragment.viewModel
                val store = viewModel.appStore
                // This reads the latest term response the store holds. If there is none, or its
                // value is null, nothing is saved and only the steps above run.
                val term: OneStopTermResponseInterface? = (RxUtils.currentValue(store.oneStopTermResponses()) as Result<*, *>?)?.value as OneStopTermResponseInterface?
                if (term != null) {
                    // The date subscription is made before the save starts, so the update is not
                    // missed; skip(1) drops the first emission so that only the following one
                    // reaches CallbackDispatcher.
                    viewModel.completedState.value = false
                    // the accepted terms' date kept after the saving below (SetLastAcceptedTermUpdateDate -> termUpdateDateEvents)
                    store.termUpdateDateEvents().skip(1)
                        .take(1)
                        .subscribeBy(onNext = CallbackDispatcher(10, viewModel)::invoke)
                        .addTo(viewModel.disposables)

                    // Save the term, then dispatch it as an action
                    val actionCreator = viewModel.repository
                    // The save runs on the computation scheduler. Only after it completes is the
                    // term turned into an action by TermUpdateDateFactory and dispatched, so a
                    // failed save dispatches nothing.
                    actionCreator.pinStore.saveTerm(term)
                        .subscribeOn(Schedulers.computation())
                        .andThen(Single.just(term))
                        .map(TermUpdateDateFactory.instance::invoke)
                        .subscribe(actionCreator.dispatcher::dispatch)
                        .addTo(actionCreator.disposables)
                }
            }

            else -> {
                val activity = target as MailRegistrationCompleteActivity
                // Registration is started before this activity finishes, so the completion screen
                // does not stay in the back stack.
                activity.startActivity(Intent(activity, RegistrationActivity::class.java))
                activity.finish()
            }
        }
    }
}
