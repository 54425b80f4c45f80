/*
 * Runs the review posting screen. It takes a required review item from the intent and pushes it
 * into the view model before the layout is set. It then wires four view model streams to the UI:
 * progress drives a HUD, API errors open an error dialog, success opens the completion dialog, and
 * validation errors become toasts. Each stream passes through the brake, is moved to the main
 * thread, is bound to the lifecycle and is added to one composite that onDestroy disposes.
 */
package jp.telrelia.app.ui.review.posting

import android.os.Bundle
import android.widget.Toast
import app.dialog.DialogUtils
import androidx.activity.viewModels
import app.mapper.observeOnMain
import app.mapper.gateWithBrake as withBrake
import app.belrora.BelroRaFragment
import com.kaopiz.kprogresshud.KProgressHUD
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import review.HiltActivity
import review.BelroRaCompleteDialog
import review.BelroRaHandler
import review.BelroRaViewModel
import review.ReviewRegistrationErrorMessageMapper

@AndroidEntryPoint
class BelroRaActivity : HiltActivity() {

    lateinit var reviewOwnProductItem: ReviewOwnProductItemInterface

    private val disposables = CompositeDisposable()
    private val viewModel: BelroRaViewModel by viewModels()

    private val progressHud: KProgressHUD by lazy { KProgressHUD.create(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `as?` turns a wrong type into null, so a missing extra and a wrongly typed extra both
        // reach the throw, and the screen never starts without an item.
        reviewOwnProductItem = intent?.getSerializableExtra("reviewOwnProductItem") as? ReviewOwnProductItemInterface
            ?: throw IllegalArgumentException("reviewOwnProductItem is required")
        viewModel.ownProductItem.accept(reviewOwnProductItem)
        setContentView(2131492909)
        // true shows the HUD and false dismisses it. The HUD is only built on first use, through
        // the lazy property.
        viewModel.inProgress.hide().withBrake(brake).observeOnMain().compose(bindToLifecycle())
            .subscribe { if (it) progressHud.show() else progressHud.dismiss() }.addTo(disposables)
        viewModel.apiErrors.hide().withBrake(brake).observeOnMain().compose(bindToLifecycle()).subscribeBy {
            DialogUtils.showApiError(it, supportFragmentManager)
        }.addTo(disposables)
        // Any result emission shows the completion dialog, which closes the screen.
        viewModel.registrationSuccess.hide().withBrake(brake).observeOnMain().compose(bindToLifecycle()).subscribeBy {
            BelroRaCompleteDialog().show(supportFragmentManager, null)
        }.addTo(disposables)
        // flatMap lets one validation error become several messages, and each message is shown as
        // its own short toast.
        viewModel.validationErrors.flatMap { ReviewRegistrationErrorMessageMapper()(it) }.withBrake(brake).observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }).addTo(disposables)
        // Only on first creation. After recreation the fragment manager brings the form back.
        if (savedInstanceState == null) {
            val fragment = BelroRaFragment()
            BelroRaHandler(this, fragment).invoke(Unit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This disposes all four subscriptions above, and a disposed composite cannot take new
        // ones.
        disposables.dispose()
    }

    companion object {
        const val requestCode = 0
    }
}
