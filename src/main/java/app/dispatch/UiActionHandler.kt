package app.dispatch

import android.app.AlertDialog
import android.graphics.Bitmap
import app.donation.ui.DonationHistoryOtherFragment
import app.events.AppStore
import app.functions.ClearOnClickListener
import app.functions.DeductionSummary
import app.home.calendar.ZenneRoAction
import app.support.CompatHelper
import app.onestop.ui.OneStopTermFragment
import app.meltaren.MeltaRenFragment
import app.passwordstrength.PasswordStrengthHelper
import app.bitmap2.BitmapRecycleOnInvoke
import app.preview.ErrorTextSubscriber
import app.preview.PreviewBitmapProcessor
import app.rx.FunctionBiConsumer
import app.search.ui.SearchViewModel
import app.shopdetail.ShopDetailBottomSheetFragment
import app.todo.TodoViewModel
import app.ui.passwordchange.PasswordChangeFragment
import app.viewmodel.hilt.HostActivity
import io.reactivex.Single
import java.util.ArrayList
import jp.telrelia.app.model.error.ApiExceptionPageItem
import jp.telrelia.app.model.manage.ToDoResponseInterface
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface
import jp.telrelia.app.ui.favorite.FavoriteListViewModel
import jp.telrelia.app.ui.onestop.OneStopActivity
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity
import kotlin.jvm.internal.Ref

/** Runs one of several callbacks, chosen by [kind], against [slot]. */
class UiActionHandler(
    val kind: Int,
    val slot: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val c = value as com.gojuno.koptional.Optional<*>
                val totalReviewCount = c.a() as Int?
                val hostActivity = this.slot as ProductReviewListActivity
                // When no total count arrives, the title falls back to the string without a count
                // argument.
                hostActivity.title = totalReviewCount?.let { hostActivity.getString(2131821374, it) }
                    ?: hostActivity.getString(2131821373)
                Unit
            }
            1 -> {
                val items = value as List<Nothing>
                val c = this.slot as DonationHistoryOtherFragment
                c.adapter.items = items
                Unit
            }
            2 -> {
                value as Boolean
                val c = this.slot as DeductionSummary
                // The dialog can be left only through its positive button, because back and
                // outside touches are disabled below.
                val al = AlertDialog.Builder(c.requireContext())
                    .setMessage(c.getString(2131820719))
                    .setPositiveButton(c.getString(2131820723), ClearOnClickListener(c))
                    .create()
                al.setCanceledOnTouchOutside(false)
                al.setCancelable(false)
                al.show()
                Unit
            }
            3 -> {
                val apiExceptionPageItem = value as ApiExceptionPageItem

                val error = apiExceptionPageItem.component1()
                val page = apiExceptionPageItem.component2()
                val c = this.slot as SearchViewModel

                c.errorRelay.accept(error)
                // The full-screen error shows only when no page has loaded yet; with pages already
                // shown, only the paging state below changes.
                if (c.pagingSource.latestPage.get() == null) {
                    c.isErrorVisible.k(true)
                }

                // Page 1 comes from a refresh, so only the pull-to-refresh spinner stops; later
                // pages show the inline paging error and stop the paging loader.
                if (page == 1) {
                    c.isRefreshing.k(false)
                } else {
                    c.pagingErrorRelay.accept(true)
                    c.pagingLoadingRelay.accept(false)
                }
                Unit
            }
            4 -> {
                val tdri = value as ToDoResponseInterface
                val b = this.slot as TodoViewModel

                val todoActionHolder = b.currentState()
                // A null field in the response keeps the value already held in state.
                val aBoolean = tdri.taxReturnCompleteCheck ?: b.currentState().taxReturnCompleteCheck
                val aBoolean1 = tdri.donationCertificateCheck ?: b.currentState().donationCertificateCheck

                b.updateState(todoActionHolder.todos, aBoolean, aBoolean1)

                b.todoItemsRelay.accept(CompatHelper.toTodoItems(tdri))
                b.taxReturnCompleteRelay.accept(tdri.taxReturnCompleteCheck ?: b.currentState().taxReturnCompleteCheck)
                // Reads state after updateState, so this uses the merged flags, not the raw
                // response.
                b.allChecked.l(b.currentState().donationCertificateCheck && b.currentState().taxReturnCompleteCheck)
                Unit
            }
            5 -> {
                val flag = value as Boolean
                val b = this.slot as ShopDetailBottomSheetFragment

                b.binding.setIsVisible(flag)
                Unit
            }
            6 -> {
                // The incoming value is ignored; any call sets the flag.
                val flagRef = this.slot as Ref.BooleanRef
                flagRef.element = true
                Unit
            }
            7 -> {
                val c = value as ArrayList<*>
                val b = this.slot as OneStopActivity

                b.items = c
                Unit
            }
            8 -> {
                val bitmap = value as Bitmap
                val c = this.slot as PreviewBitmapProcessor

                // Unlike the other branches, this returns the Single without subscribing; nothing
                // runs until the caller subscribes. doOnEvent fires on both success and error, so
                // the bitmap's callback runs either way.
                Single.create(ErrorTextSubscriber(bitmap, c))
                    .doOnEvent(FunctionBiConsumer(BitmapRecycleOnInvoke(bitmap)))
            }
            9 -> {
                value as ZenneRoAction.UnlistedLoadCompleted
                val c = this.slot as AppStore

                c.loadCompletedRelay.accept(Unit)
                Unit
            }
            10 -> {
                value as Unit
                val fragment = MeltaRenFragment()
                val c = this.slot as OneStopTermFragment
                // Nothing is pushed when the fragment is detached or its activity is not a
                // HostActivity.
                val hostActivity = c.activity as? HostActivity
                hostActivity?.pushFragment(fragment)
                Unit
            }
            11 -> {
                val level = (value as PasswordStrengthResponseInterface).level
                val c = this.slot as PasswordChangeFragment

                c.binding.setPasswordStrength(PasswordStrengthHelper.of(c.requireContext(), level))
                Unit
            }

            else -> {
                val count = value as Int?
                val viewModel = this.slot as FavoriteListViewModel
                // Value must be a non-null Int; it is added to sortMode.
                viewModel.sortMode = count!! + viewModel.sortMode
                Unit
            }
        }
    }

}
