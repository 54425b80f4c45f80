/*
 * Shows a form for recording a donation made outside this app, or for editing an existing entry
 * passed in through the intent, and returns a result to its caller once the view model reports
 * completion. onCreate reads the item to edit, prefills the form from its values, and wires the
 * view model relays to the result, error and progress displays. Every subscription goes into
 * disposables, which onDestroy releases. The form fragment is attached only on a fresh start,
 * after the first event whose result is not RESULT_OK.
 */
package jp.telrelia.app.ui.donationhistory.other.posting

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.kaopiz.kprogresshud.KProgressHUD
import hud.wrapHud
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import app.onestop5.OneStopViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import app.donation.viewmodel.BaseDonationHistoryActivity
import app.donation.history.OtherDonationHistoryPostingFragment
import app.donation.history.OtherDonationHistoryPostingViewModel
import app.donation.history.PostingFormItemTextMapper
import app.mapper.gateWithBrake
import app.mapper.observeOnMain

class DonationHistoryOtherPostingActivity : BaseDonationHistoryActivity() {

    // 入力値

    /** 編集対象の寄付履歴 */
    var editingItem: OtherDonationHistoryListItemInterface? = null

    // 購読の破棄用
    private val disposables = CompositeDisposable()

    // ProgressHudの生成
    private val progressHud: Lazy<KProgressHUD> = lazy { KProgressHUD.create(this) }

    /** ViewModel */
    val otherPostingViewModel: OtherDonationHistoryPostingViewModel by viewModels()

    /** SatofullのViewModel */
    private val telreliaViewModel: OneStopViewModel by viewModels()

    // 入力フォーム追加用の購読
    private val initDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null when the extra is missing or of another type, so the screen
        // then opens as a blank new entry and editingOrderId stays null.
        editingItem = intent?.getSerializableExtra("item_for_editing") as? OtherDonationHistoryListItemInterface

        setContentView(R.layout.activity_donation_history_other_posting)

        otherPostingViewModel.run {

            val editingItem2 = editingItem
            editingOrderId = editingItem2?.orderId

            // フォームの初期表示
            val paymentDate = editingItem2?.paymentDate
                    ?: LocalDate.now().year.run {
                        // 今年の1月1日の日付を生成
                        val year = this
                        // Without an item being edited, the date defaults to January 1 of the
                        // current year as "yyyy/MM/dd".
                        LocalDate.ofYearDay(year, 1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                    } ?: ""
            // A missing total prefills the amount field with "0".
            val paymentAmount = (editingItem2?.paymentTotal ?: 0L).toString()
            val message = editingItem2?.message
            val note = editingItem2?.note

            // Only the first non-empty item list is prefilled; take(1) leaves later emissions
            // untouched, so user edits are not overwritten when the list is emitted again.
            itemsRelay
                    .filter { it.isNotEmpty() }
                    .take(1)
                    .map(PostingFormItemTextMapper(paymentDate, paymentAmount, message, note))
                    .subscribeBy(onNext = this::emitItems)
                    .addTo(disposables)
        }

        // Each completion event hands its value to DonationHistoryLambda with this activity and
        // then closes the screen.
        otherPostingViewModel.completedRelay
                .hide()
                .gateWithBrake(activeObservable)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = {
                    // 起動元に結果を返して終了
                    app.functions.DonationHistoryLambda(7, this@DonationHistoryOtherPostingActivity)(it)
                    finish()
                })
                .addTo(disposables)

        // Errors from the shared one-stop view model are shown only while activeObservable lets
        // events through.
        telreliaViewModel.errors
                .hide()
                .gateWithBrake(activeObservable)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = {
                    showError(it)
                })
                .addTo(disposables)

        // The progress HUD receives true only while loading and submitEnabledRelay are both true,
        // and distinctUntilChanged stops repeated values from toggling it again.
        Observables.combineLatest(
                telreliaViewModel.loading
                        .hide(),
                otherPostingViewModel.submitEnabledRelay
                        .hide()
        ) { selected, enabled ->
            selected && enabled
        }
                .distinctUntilChanged()
                .gateWithBrake(activeObservable)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe(progressHud.value.wrapHud())
                .addTo(disposables)

        // API failures from the posting view model get their own display path, separate from the
        // general errors above.
        otherPostingViewModel.apiErrorRelay
                .hide()
                .gateWithBrake(activeObservable)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = {
                    showApiError(it)
                })
                .addTo(disposables)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second form.
        if (savedInstanceState == null) {
            // 入力フォームを追加
            OtherDonationHistoryPostingFragment().also { fragment ->
                eventObservable.gateWithBrake(activeObservable)
                        .filter { (result, _) ->
                            // OK以外
                            result != Activity.RESULT_OK
                        }
                        .take(1)
                        .subscribe {
                            // 入力フォームを表示
                            supportFragmentManager.commit { replace(R.id.fragment, fragment) }
                        }
                        .addTo(initDisposables)
            }
        }
    }

    /**
     * Disposing here ends the prefill subscription and the relay subscriptions, which the
     * lifecycle binding alone does not cover.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 購読を破棄
        disposables.dispose()
    }

    /** The form's view model, under the name the result code uses. */
    val viewModel get() = otherPostingViewModel

    companion object {
        /** The result code of a saved edit. */
        const val RESULT_UPDATED = 2
    }
}
