/*
 * Drives a camera screen that reads amounts off a withholding slip and reports them back through
 * the view model's navigator. `onCreate` injects dependencies, applies the theme, binds the layout
 * to `WithholdingSlipViewModel`, and subscribes to its event streams: finish, messages, busy
 * state, picture requests and outgoing events. The camera preview is bound only once CAMERA
 * permission is granted, either already or through the request handled in
 * `onRequestPermissionsResult`; if permission is refused, the screen finishes with
 * `RESULT_FIRST_USER`. The menu's next item and the back press both dispatch actions through the
 * view model's navigator, and every subscription is held in one CompositeDisposable that is
 * released in `onDestroy`.
 */
package jp.telrelia.app.ui.withholdingslip

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.camera.view.CameraView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics2.FirebaseAnalyticsDispatcher
import app.bitmap2.WithholdingSlipPresenter
import app.callbacks5.SpecialDateViewModel
import app.data.WithholdingSlipViewModel
import app.databinding.CameraScreenBinding
import app.dialog.SwipeBackActivity
import app.mapper.observeOnMain
import app.viewmodel2.ViewModelFactory
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType

class DetectWithholdingSlipActivity : SwipeBackActivity() {

    /**
     * These fields are filled by the injection call in `onCreate`, so none of them may be read
     * before it runs.
     */
    lateinit var viewModelFactory: ViewModelFactory
    internal lateinit var viewModel: WithholdingSlipViewModel
    lateinit var binding: CameraScreenBinding
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private val disposables = CompositeDisposable()

    /**
     * The scanned amounts are dispatched before `super` finishes the activity, so they go out
     * while the view model is still live.
     */
    override fun onBackPressed() {
        viewModel.navigator.dispatchScanningAmounts()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the next line needs `viewModelFactory`.
        jp.telrelia.app.StartInjection.inject(this)
        val spd_vm = ViewModelProvider(this, viewModelFactory).get(SpecialDateViewModel::class.java)
        // The theme is set before `setContentView` so that the inflated views pick it up.
        setTheme(spd_vm.getThemeResource())
        setupSwipeBack()

        viewModel = ViewModelProvider(this, viewModelFactory).get(WithholdingSlipViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detect_withholding_slip)
        binding.lifecycleOwner = this
        binding.setStatus(viewModel)

        binding.statusView.toolbar.apply {
            title = ""
            setNavigationIcon(R.drawable.nav_back_button)
            setSupportActionBar(this)
        }

        // Any finish event closes the screen with `RESULT_OK`.
        viewModel.finishEvents
            .observeOnMain()
            .subscribeBy(onNext = {
                setResult(RESULT_OK)
                finish()
            })
            .addTo(disposables)

        viewModel.messageEvents.observeOnMain()
            .subscribeBy(onNext = ::showMessage)
            .addTo(disposables)


        // Each change to the busy state rebuilds the options menu through `onIsBusyChanged`.
        viewModel.isBusy.observeOnMain()
            .subscribeBy(onNext = ::onIsBusyChanged)
            .addTo(disposables)

        // The shutter takes the camera's picture and reads the next amount off it.
        viewModel.pictureRequests.observeOnMain()
            .subscribeBy(onNext = { viewModel.read(binding.cameraView.capture()) })
            .addTo(disposables)

        // The send button hands the amounts read back to the web page.
        viewModel.eventSink.observeOnMain()
            .subscribeBy(onNext = { app.callbacks6.ActionHandler(5, this)(it) })
            .addTo(disposables)


        // If Android says to show a rationale, the user has already refused once, so the screen
        // gives up with `RESULT_FIRST_USER` instead of asking again; otherwise it asks, using
        // request code 111.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                setResult(RESULT_FIRST_USER)
                finish()
            }else{
                ActivityCompat.requestPermissions(this,arrayOf(Manifest.permission.CAMERA), 111)
            }
        }else{
            // The preview is bound to this lifecycle only on this path or after a granted request,
            // so the camera never starts without permission.
            binding.cameraView.setScaleType(CameraView.ScaleType.CENTER_CROP)
            binding.cameraView.bindToLifecycle(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.withholding_slip_menu, menu)
        // A null busy value counts as false.
        menu?.findItem(R.id.next)?.isEnabled = viewModel.isBusy.value ?: false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.next -> {
                // A null loading state counts as not loading, so the action is dispatched then
                // too.
                if(viewModel.isLoading.value != true) {
                    val amountType = viewModel.run {
                        when {
                            // The first non-zero reading decides the type: with a total deduction
                            // of 0 and an amount after deduction of 1200, the result is
                            // `AMOUNT_AFTER_DEDUCTION`, and if both are zero it falls back to
                            // `AMOUNT_PAID`.
                            lastTotalDeduction != 0L -> WithholdingSlipAmountType.TOTAL_AMOUNT_OF_DEDUCTION
                            lastAmountAfterDeduction != 0L -> WithholdingSlipAmountType.AMOUNT_AFTER_DEDUCTION
                            else -> WithholdingSlipAmountType.AMOUNT_PAID
                        }
                    }
                    viewModel.navigator.listener.dispatch(
                        WithholdingSlipPresenter.createAmountAction(amountType, null)
                    )
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 111, the camera request from `onCreate`, is handled here; an empty
        // result array counts as a denial.
        if(requestCode == 111) {
                if(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                binding.cameraView.setScaleType(CameraView.ScaleType.CENTER_CROP)
                binding.cameraView.bindToLifecycle(this)
            }else{
                setResult(RESULT_FIRST_USER)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.logOpenScreen(this, OpenScreenType.OCR)
    }

    override fun onDestroy() {
        // Disposing first stops the subscriptions from delivering to an activity that is being
        // torn down.
        disposables.dispose()
        super.onDestroy()
    }


    /** Tells the amounts read so far, once one is read. */
    private fun showMessage(event: app.data.InfoClickEvent) {
        // Zero is treated as "not read": with values 0, 1500 and 300, only 1500 and 300 are
        // formatted and shown as "label / label".
        val read = listOf(event.totalIncome, event.afterDeductingIncome, event.incomeDeductionTotal).filter { it != 0L }
        if (read.isEmpty()) return
        val message = read.joinToString(" / ") { viewModel.formatAmountLabel(it, false) }
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The next button is enabled only while the screen is not busy. */
    private fun onIsBusyChanged(busy: Boolean) {
        // Android recreates the menu, so `onCreateOptionsMenu` reruns and reads `isBusy` again;
        // the `busy` argument itself is not used.
        invalidateOptionsMenu()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
