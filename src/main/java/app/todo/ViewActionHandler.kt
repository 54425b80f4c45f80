/*
 * Runs one of several reactions selected by kind, casting _this and the incoming value to the
 * types that branch expects. Kind 0 starts or stops the manage screen's subscriptions and its
 * spinner listener according to a Boolean. The other kinds push a mode into a relay, react to
 * logout or a password change on their screens, show an API error dialog, or load initial form
 * values. Each call returns Unit.
 */
package app.todo

import app.checklist.OnestopPrepareFragment
import app.dialog.DialogUtils
import app.donation.history.OtherDonationHistoryPostingViewModel
import app.flux.SwitchingFunction
import app.functions.DonationHistoryLambda
import app.functions.MultiLambdaConsumer
import app.callbacks3.ActionInvoker
import app.option.rx.asObservable
import app.mapper.observeOnMain
import app.ui.passwordchange.PasswordChangeFragment
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.manage.OneStopModeInterface
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.webview.WebViewFragment
import java.util.concurrent.TimeUnit

class ViewActionHandler(val kind: Int, val _this: Any) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                if (it as Boolean) {
                    (_this as ManageFragment).apply {
                        Observables
                            .combineLatest(
                                todoViewModel.donationCertificates,
                                todoViewModel.todoResponses.asObservable(),
                                oneStopViewModel.oneStopShopList.hide().asObservable()
                            )
                            .debounce(500, TimeUnit.MILLISECONDS)
                            .observeOnMain()
                            .map { (certificates, todo, _) -> Pair(certificates, todo) }
                            .subscribe(MultiLambdaConsumer(4, DonationHistoryLambda(3, this)))
                            .addTo(disposables)
                        todoViewModel.todoResponses
                            .observeOnMain()
                            .subscribeBy(onNext = ActionInvoker(7, this)::invoke)
                            .addTo(disposables)
                        // The spinner listener is attached only after the subscriptions are
                        // running.
                        binding.filterSpinner.onItemSelectedListener = YearSpinnerListener(this)
                    }
                } else
                    (_this as ManageFragment).apply {
                        // clear() disposes every subscription added above but keeps the container
                        // usable, so a later true can subscribe again. Each true without a false
                        // in between adds another full set of subscriptions.
                        disposables.clear()
                        binding.filterSpinner.onItemSelectedListener = null
                    }
            }
            1 -> {
                (_this as TodoViewModel).oneStopModes.accept(it as OneStopModeInterface)
            }
            2 -> {
                (_this as WebViewFragment).apply {
                    firebaseAnalyticsDispatcher.sendScreenView(activity, OpenScreenType.LOGOUT)
                    DialogUtils.ErrorDialogHelper.showMessageDialog(2131820991, childFragmentManager, "LOGOUT_OK")
                    webView.reload()
                    // The analytics user id is overwritten after the logout dialog is shown and
                    // the page is reloaded.
                    firebaseAnalyticsDispatcher.setUserId("")
                }
            }
            3 -> {
                DialogUtils.ErrorDialogHelper.showError(
                    it as ApiException,
                    (_this as OnestopPrepareFragment).childFragmentManager
                )
            }
            4 -> {
                (_this as PasswordChangeFragment).apply {
                    firebaseAnalyticsDispatcher.sendScreenView(activity, OpenScreenType.PASSWORD_CHANGED)
                    DialogUtils.ErrorDialogHelper.create(
                        R.string.title_change_onestop_password_activity_dialog_complete,
                        messageRes = R.string.message_change_onestop_password_activity_dialog_complete,
                        positiveButtonRes = R.string.str_ok
                    ).show(childFragmentManager, "password_change_complete")
                }
            }
            else -> {
                val map = it as Map<jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem, String>
                (_this as OtherDonationHistoryPostingViewModel).apply {
                    // The same map is stored in initialValues and emitted through valuesRelay.
                    initialValues = map
                    valuesRelay.accept(map)
                }
            }
        }
        return Unit
    }
}
