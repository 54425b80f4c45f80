/*
 * Shows one shop's details in a bottom sheet dialog that opens fully expanded and ignores taps
 * outside it, so it closes through its close button. onCreate binds shopId and asks the view model
 * to fetch. onCreateDialog inflates the binding and subscribes to the view model's error, loading
 * and detail relays. Each subscription is moved to the main thread and tied to the lifecycle,
 * driving a Toast, the progress view and the data-bound shopDetail. onCreate runs before
 * onCreateDialog, so the fetch starts before these subscriptions exist; BehaviorRelay replays its
 * latest value, so a result that arrives early is still shown.
 */
package jp.telrelia.app.ui.shopdetail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import base.toErrorObservable
import bottomsheet.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import databinding.FragmentMapsShopDetailBinding
import extensions.handleApiError
import app.mapper.observeOnMain as observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType

class ShopDetailBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    private val compositeDisposable = CompositeDisposable()
    private val viewModel by viewModels<ShopDetailViewModel>()

    lateinit var binding: FragmentMapsShopDetailBinding

    /**
     * Stays 0L unless AutoBundle.bind in onCreate sets it, so the fetch must not run before that
     * bind.
     */
    @AutoBundleField
    var shopId: Long = 0L

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Runs after onCreate, so binding is only initialised from here on; onDestroyView relies on
     * that.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            @Suppress("DEPRECATION")
            binding = FragmentMapsShopDetailBinding.inflate(requireActivity().layoutInflater).apply {
                close.setOnClickListener {
                    dismiss()
                }
            }
            setContentView(binding.root)

            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let {
                        // design_bottom_sheet is the Material sheet container; forcing
                        // STATE_EXPANDED on show keeps the sheet from opening at its peek height.
                        BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    }
            }
            setCanceledOnTouchOutside(false)

            // Observe the error
            val errorRelay = viewModel.errorRelay
            // Errors pass through handleApiError with the base class's apiErrorHandler, and
            // whatever reaches subscribeBy is shown as a long Toast of its message.
            errorRelay.toErrorObservable(errorRelay)
                .handleApiError(apiErrorHandler)
                .observeOnMainThread()
                .compose(bindToLifecycle())
                .subscribeBy {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                }
                .addTo(compositeDisposable)

            // Observe the loading status
            viewModel.loadingRelay
                .hide()
                .observeOnMainThread()
                .compose(bindToLifecycle())
                .subscribeBy {
                    // The relay starts as false, so the spinner stays hidden until getShopDetail
                    // sets it to true.
                    binding.progress.isVisible = it
                }
                .addTo(compositeDisposable)

            // Observe the shop detail
            viewModel.shopDetailRelay
                .hide()
                .observeOnMainThread()
                .compose(bindToLifecycle())
                .subscribeBy {
                    binding.shopDetail = it
                }
                .addTo(compositeDisposable)

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoBundle.bind(this)

        // Get shop detail
        viewModel.getShopDetail(shopId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any loading and destroys the introduction view while the binding is still
        // reachable, before the fragment drops its view.
        binding.mapsShopIntroduction.run {
            stopLoading()
            destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.SEARCH_MAP_SHOP_DETAIL)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
