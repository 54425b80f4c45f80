/*
 * Runs one of several callbacks chosen by kind. Each branch casts the input p1 and the stored
 * target to the types it needs. Most branches push p1 into target's state, such as LiveData,
 * relays, a dispatcher or a binding, and return Unit; kind 0 instead returns a formatted string. A
 * p1 or target of the wrong type for the chosen kind throws at the cast. No branch handles kind 6,
 * so 6, like any other unlisted kind, reaches the else branch.
 */
package app.callbacks4

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import app.bitmap2.AmountDetectionException
import app.bitmap2.WithholdingSlipPresenter
import app.dialog.DialogUtils
import app.donation.ScreenViewModel
import app.donation.history.OtherDonationHistoryPostingFragment
import app.rx.mapping.DonationHistoryFragment
import com.gojuno.koptional.Optional as Event
import app.onestop.orderlist.OrderListViewModel
import app.onestop.ui.OneStopTermFragment
import app.onestop2.LoadingState
import app.onestop2.OneStopApplicationViewModel
import app.meltaren.MeltaRenFragment
import app.meltaren.MeltaRenViewItem
import app.predicate.ReviewListFragment
import app.repo.favorite.DependencyBundle
import app.search.paging.PageResultAction
import app.search.paging.ResultHandler
import app.search.ui.SearchViewModel
import app.ui.home.HomeFragment
import com.google.mlkit.vision.text.Text
import io.reactivex.SingleEmitter
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.analyics.OpenHomeTabMultiListScreen
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.password.change.PasswordUpdateResponseInterface
import jp.telrelia.app.model.search.result.SearchResultPageItem

class MultiActionFunction(private val kind: Int, private val target: Any) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val error = p1 as FormValidationError
                val resources = target as Resources
                // The error's message, resolved through the same Resources, is the format argument
                // of the string resource.
                return resources.getString(2131820972, error.getMessage(resources))
            }

            1 -> {
                val badgeCountViewModel = p1 as Event<OtherDonationHistoryListPaging?>
                // An empty Optional gives null paging, so the badge count is set to null rather
                // than left unchanged.
                val paging = badgeCountViewModel.toNullable()
                ((target as ScreenViewModel).badgeCount as MutableLiveData<Any?>).value = paging?.totalCount
                return Unit
            }

            2 -> {
                (target as DonationHistoryFragment).adapter.selectedItems.accept(p1 as Set<Nothing>)
                return Unit
            }

            3 -> {
                // The Boolean itself is unused; the cast only checks the input's type.
                p1 as Boolean
                val currentActivity = target as HomeFragment
                // Nothing is sent while the fragment has no activity, or while the presenter's
                // subject has no layout type yet.
                val activity = currentActivity.activity ?: return Unit
                val view = currentActivity.presenter.layoutTypeSubject.value ?: return Unit
                val homeTab = currentActivity.homeTab
                val screen = OpenHomeTabMultiListScreen(homeTab, view)
                currentActivity.fragmentFactoryBuilder.sendScreenView(activity, screen)
                return Unit
            }

            4 -> {
                (target as SearchViewModel).pageNumber = (p1 as SearchResultPageItem).page
                return Unit
            }

            5 -> {
                (target as DependencyBundle).decoder.saveCustomerId((p1 as PasswordUpdateResponseInterface).hashCustomerId)
                return Unit
            }

            7 -> {
                val apiExceptionp1 = p1 as ApiException
                target as OneStopApplicationViewModel
                // Apply is disabled before the error is published, so subscribers to errors run
                // after isApplyEnabled has already turned false.
                target.isApplyEnabled.accept(false)
                target.errors.accept(apiExceptionp1)
                return Unit
            }

            8 -> {
                val actionResult = p1 as PageResultAction.SetResult
                (target as ResultHandler).dispatcher.dispatch(actionResult)
                return Unit
            }

            9 -> {
                val item = p1 as MeltaRenViewItem
                target as MeltaRenFragment
                target.binding.item = item
                return Unit
            }

            10 -> {
                // Finds an amount in ML Kit text. The lines of all blocks are flattened in order,
                // and each line is stripped of IGNORED_CHARS_REGEX matches. The first cleaned line
                // that AMOUNT_REGEX matches in full is parsed as a Long.
                val b = target as SingleEmitter<Long>
                val textRecognitionResult = p1 as Text
                val textBlocks: List<Text.TextBlock> = textRecognitionResult.textBlocks
                val lineList: MutableList<Text.Line> = ArrayList()
                for (textBlock in textBlocks) {
                    val lineListOfTextBlock: List<Text.Line> = textBlock.lines
                    lineList.addAll(lineListOfTextBlock)
                }
                val amountsStringCandidates: MutableList<String> = ArrayList(lineList.size)
                for (line in lineList) {
                    // A line with null text becomes an empty candidate instead of being skipped.
                    val rawText = line.text ?: ""
                    amountsStringCandidates.add(WithholdingSlipPresenter.IGNORED_CHARS_REGEX.replace(rawText, ""))
                }

                // matches needs the whole cleaned line to fit the pattern, not just a substring;
                // later matching lines are ignored.
                val candidate = amountsStringCandidates.firstOrNull { text -> WithholdingSlipPresenter.AMOUNT_REGEX.matches(text) }
                if (candidate != null) {
                    try {
                        // A candidate that fits the regex can still fail toLong, for example when
                        // it overflows Long; that NumberFormatException goes to the emitter.
                        b.onSuccess(candidate.toLong())
                    } catch (e: NumberFormatException) {
                        // tryOnError does not forward the error to the global RxJava handler when
                        // the emitter is already disposed.
                        b.tryOnError(e)
                    }
                } else {
                    // No line matched, so the Single fails with AmountDetectionException.
                    b.tryOnError(AmountDetectionException("no detected amount"))
                }
                return Unit
            }

            11 -> {
                // The exception is only type-checked; the flags are reset whatever error arrived.
                p1 as ApiException
                val viewModel = target as OrderListViewModel
                viewModel.resetFlags()
                return Unit
            }

            12 -> {
                p1 as Boolean
                // An empty bundle: the listener for the result key receives no extras.
                val result = Bundle(0)
                target as OneStopTermFragment
                target.setFragmentResult("loading_failed", result)
                val activity = target.activity
                // Only an activity that implements LoadingState is told to cancel; otherwise the
                // fragment result is the only effect.
                if (activity is LoadingState) {
                    activity.onCancelled()
                }
                return Unit
            }

            else -> {
                val e = p1 as ApiException
                // Reached for kind 6 and for every other kind not listed above.
                DialogUtils.ErrorDialogHelper.show(e, (target as OtherDonationHistoryPostingFragment).childFragmentManager)
                return Unit
            }
        }
    }

}
