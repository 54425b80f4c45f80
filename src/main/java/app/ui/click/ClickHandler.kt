package app.ui.click

import actions.TermUpdateDateFactory
import app.callbacks5.CallbackDispatcher
import app.dispatch.UiActionHandler
import app.mapper.gateBrake
import app.mapper.handlerEvent
import app.mapper.latestOrNull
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

            1 -> {
                val fragment = target as OneStopTermFragment
                fragment.oneStopViewModel.refreshSessionTimeout()
                fragment.viewModel.events
                    .hide()
                    .take(1)
                    .gateBrake(fragment.gate)
                    .handlerEvent()
                    .compose(fragment.schedulerTransformer())
                    .subscribeBy(onNext = UiActionHandler(10, fragment))
                    .addTo(fragment.disposables)

                val viewModel = fragment.viewModel
                val store = viewModel.store
                val term: OneStopTermResponseInterface? = store.termResult().latestOrNull()?.value
                if (term != null) {
                    viewModel.isCompleteTerm.set(false)
                    store.observeState()
                        .take(1)
                        .subscribeBy(onNext = CallbackDispatcher(10, viewModel))
                        .addTo(viewModel.disposables)

                    // Save the term, then dispatch it as an action
                    val actionCreator = viewModel.actionCreator
                    actionCreator.repository.save(term)
                        .subscribeOn(Schedulers.computation())
                        .andThen(Single.just(term))
                        .map(TermUpdateDateFactory)
                        .subscribe(actionCreator.dispatcher::dispatch)
                        .addTo(actionCreator.disposables)
                }
            }

            else -> {
                val activity = target as MailRegistrationCompleteActivity
                activity.startActivity(Intent(activity, RegistrationActivity::class.java))
                activity.finish()
            }
        }
    }
}
