/*
 * Shows a single order in a full-screen dialog with its product name, delivery status, date and
 * time, and can tell the calendar that opened it to reload. The order and calendar kind come from
 * companion fields that the caller sets before showing, and they are saved to and restored from
 * the instance state. ProductDetailViewModel drives the dialog through relays: refreshSignal marks
 * that a reload is due, closeSignal dismisses the dialog, and errorSubject shows an API error.
 * When the dialog is dismissed with a reload due, it posts a fragment result whose key names the
 * annual or the monthly calendar.
 */
package app.calendar.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.ZenneRoOrderBinding

@AndroidEntryPoint
class ProductDetailDialog : SearchBaseFragment() {
    lateinit var binding: ZenneRoOrderBinding

    /**
     * Shared across instances: item must be assigned before the dialog is created, or reading it
     * throws.
     * A dialog the system restores takes it and isAnnualCalendar back from its saved state, as the
     * statics are unset in a process started anew.
     */
    companion object {
        /** The order as its saved state keeps it (the class is neither Parcelable nor Serializable). */
        private val orderJson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ZenneRoOrder::class.java)
        /**
         * Set to true in onStart and to false in onDismiss, so other code can tell whether a
         * dialog is open. Every instance shares it.
         */
        var isDialogShowing = false
        lateinit var item: ZenneRoOrder
        /**
         * Chooses the fragment result key that a refresh posts: refresh_annual_calendar when true,
         * refresh_monthly_calendar otherwise.
         */
        var isAnnualCalendar = false

        /** The order the dialog shows, as the calendar's cells set it. */
        var selectedOrder: ZenneRoOrder
            get() = item
            set(value) { item = value }
    }

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    private val viewModel: ProductDetailViewModel by viewModels()
    private val disposables = CompositeDisposable()
    /**
     * Becomes true once the view model's refreshSignal fires. Only then does closing post a
     * refresh result, and closeSignal resets it.
     */
    var needsRefresh = false

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, so returning to the app while the dialog is open
        // logs the screen again.
        firebaseAnalyticsDispatcher.logOpenScreen(
            requireActivity(),
            OpenScreenType.DELIVERY_CALENDAR_PRODUCT_DETAIL
        )
    }

    override fun onStart() {
        super.onStart()
        // ProductDetailDialog is shown
        isDialogShowing = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        binding = ZenneRoOrderBinding.inflate(layoutInflater)
        // Picks the result key the same way dismissAndRefresh does; with no refresh pending, the
        // button only dismisses.
        binding.closeButton.setOnClickListener {
            if (needsRefresh) {
                if (isAnnualCalendar) {
                    setFragmentResult("refresh_annual_calendar", Bundle())
                } else {
                    setFragmentResult("refresh_monthly_calendar", Bundle())
                }
            }
            dismiss()
        }
        val order = item
        //商品名に下線を引く
        val productName =
            if (order.enableProductDetailTransition) {
                val productName = order.productName
                val spannableString = SpannableString(productName)
                // Underlines the whole name, from 0 to its length. Only orders with the detail
                // transition enabled get the underline; others show plain text.
                spannableString.setSpan(
                    UnderlineSpan(),  // 下線のSpan
                    0,  // 開始位置
                    productName.length,  // 終了位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE  // 下線の適用範囲に含まれるか
                )
                spannableString
            } else {
                order.productName
            }
        binding.productNameText.text = productName

        // Without an attached context, the status text keeps the colors its layout gives it.
        this.context?.let {
            // Compares against the localized delivered label, so any other status text gets the
            // unfulfilled colors.
            if (order.deliveryStatus == getString(R.string.status_delivered)) {
                binding.deliveryStatusText.setBackgroundColor(
                    it.getColor(R.color.calendar_order_status_delivered)
                )
                binding.deliveryStatusText.setTextColor(
                    it.getColor(R.color.calendar_text_color_status_delivered)
                )
            } else {
                binding.deliveryStatusText.setBackgroundColor(
                    it.getColor(R.color.calendar_order_status_unfulfilled)
                )
                binding.deliveryStatusText.setTextColor(
                    it.getColor(R.color.calendar_text_color_status_unfulfilled)
                )
            }
        }
        val desiredDeliveryDate = order.displayDeliveryDate
        binding.deliveryDateText.text = desiredDeliveryDate
        binding.deliveryTimeText
            .text = order.delivSelectTime.toString()
        dialog.setContentView(binding.root)

        val window = dialog.window
        window?.let {
            // The window is transparent and stretched to full screen, so only what the inflated
            // layout draws is visible.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        //  Subscribe refreshSignal
        viewModel.refreshSignal.compose(bindToLifecycle())
            .subscribe { needsRefresh = true }
            .addTo(disposables)
        //  Subscribe closeSignal
        viewModel.closeSignal.compose(bindToLifecycle())
            .subscribe { dismissAndRefresh() }
            .addTo(disposables)
        //  Subscribe errorSubject
        viewModel.errorSubject.compose(bindToLifecycle())
            .subscribe(this::showApiError)
            .addTo(disposables)
        //  Subscribe refreshSignal
        viewModel.refreshSignal.compose(bindToLifecycle())
            .subscribe {
                // Rebinds the current order so the layout shows any changes after a refresh; item
                // itself is not reloaded here.
                binding.order = item
            }
            .addTo(disposables)
        //  Subscribe closeSignal
        viewModel.closeSignal.compose(bindToLifecycle())
            .subscribe {
                // The earlier closeSignal subscription has already run dismissAndRefresh. The view
                // model fires refreshSignal before closeSignal, so a successful API result first
                // posts the refresh and then this line clears the flag.
                needsRefresh = false
            }.addTo(disposables)

        binding.order = item
        // Exposes the dialog to the layout's data binding as orderSummary.
        binding.orderSummary = this
        return dialog
    }

    /**
     * Posts the refresh result only when needsRefresh is set, choosing the key from
     * isAnnualCalendar, then dismisses. For example, a refreshed order opened from the annual
     * calendar sends refresh_annual_calendar.
     */
    fun dismissAndRefresh() {
        if (needsRefresh) {
            // Notify monthly/annual calendar to refresh
            if (isAnnualCalendar) {
                setFragmentResult("refresh_annual_calendar", Bundle())
            } else {
                setFragmentResult("refresh_monthly_calendar", Bundle())
            }
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared here rather than in onStop, so the flag stays true while the dialog is only in
        // the background.
        isDialogShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Restoring relies on the order saved by onSaveInstanceState; a missing key or null
            // JSON throws.
            item = orderJson.fromJson(it.getString("order")!!)!!
            isAnnualCalendar = it.getBoolean("isAnnualCalendar")
        }
        isCancelable = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Needs item to be set. Because the field is shared, this saves whichever order was
        // assigned last.
        outState.putString("order", orderJson.toJson(item))
        outState.putBoolean("isAnnualCalendar", isAnnualCalendar)
    }

    override fun onDestroy() {
        // Disposes the subscriptions made in onCreateDialog before the fragment is torn down.
        disposables.dispose()
        super.onDestroy()
    }
}
