/*
 * Serves as three kinds of callback for different screens: an activity-result callback for the
 * donation history detail screen, a fragment-result listener for the review history screen, and an
 * Rx Predicate. onActivityResult and onFragmentResult ignore kind and cast target to their own
 * screen. test uses kind only to pick the cast for target and then leaves the check to it. A
 * target of the wrong type throws ClassCastException.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentResultListener
import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException
import app.functions.DonationHistoryLambda
import app.callbacks.MultiCaseHandler
import app.mapper.errorsOf
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import app.reviewhistory.ReviewHistoryFragment
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity
import jp.telrelia.app.ui.review.posting.BelroRaActivity

class EventHandler(private val kind:Int, private val target:Any): Predicate<Any>, FragmentResultListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as DonationHistoryOtherDetailActivity
        // Result codes other than 2, 3 and 4 are ignored. Codes 2 and 3 both pass result 2 back to
        // this activity's caller, and code 3 also finishes the activity.
        when(result.resultCode){
            2 -> {
                activity.setResult(2)
                // A missing extra, or one of the wrong type, gives null; then only the result code
                // is set.
                val updatedDonationHistory = result.data?.getSerializableExtra("updated_other_donation_history") as? OtherDonationHistoryListItemInterface
                if(updatedDonationHistory !=null){
                    activity.viewModel.listItems.accept(updatedDonationHistory)
                    activity.item = updatedDonationHistory
                }
            }
            3 -> {
                activity.setResult(2)
                activity.finish()
            }
            4 -> {
                // Only the next posting result is handled, through take(1). Its errors reach
                // MultiCaseHandler kind 13 on the main thread. The subscription ends at DESTROY or
                // when activity.disposables is cleared.
                val observable = activity.viewModel.appStore.postingResult().take(1)
                val disposable = (observable as Observable<Result<Any, ApiException>>).gateWithBrake(activity.brake)
                    .errorsOf()
                    .observeOnMain()
                    .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                    .subscribeBy(onNext = MultiCaseHandler(13, activity)::invoke)
                disposable.addTo(activity.disposables)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The request key is not checked, so any result bundle that holds a
        // ReviewOwnProductItemInterface opens the review posting screen.
        val owner = result.getSerializable("reviewOwnProductItem") as? ReviewOwnProductItemInterface
        if(owner !=null){
            val fragment = target as ReviewHistoryFragment
            val context = fragment.activity
            // A detached fragment has no activity, and then nothing is launched.
            if(context!=null){
                val intent = Intent(context, BelroRaActivity::class.java).apply {
                    putExtra("reviewOwnProductItem", owner)
                }
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context)
                fragment.loginLauncher.launch(intent, options)
            }
        }
    }

    override fun test(p1: Any): Boolean {
        // Kinds 0, 1 and every kind other than 2 hand the value to a ResultExtractor, whose own
        // kind then decides the check. Kind 2 hands it to a DonationHistoryLambda. The returned
        // value must be a Boolean, or the cast throws.
        return when(kind){
            0 -> {
                (target as ResultExtractor).invoke(p1) as Boolean
            }
            1 -> {
                (target as ResultExtractor).invoke(p1) as Boolean
            }
            2 -> {
                (target as DonationHistoryLambda).invoke(p1) as Boolean
            }
            else -> {
                (target as ResultExtractor).invoke(p1) as Boolean
            }
        }
    }
}
