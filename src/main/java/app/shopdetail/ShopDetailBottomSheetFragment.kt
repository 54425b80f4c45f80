/*
 * Shows one shop's detail in a bottom sheet that opens at full height. onCreate reads the shop id
 * and asks ShopDetailViewModel to fetch it. onCreateDialog builds the sheet and subscribes to the
 * view model's error, loading and detail relays, each moved to the main thread and bound to the
 * fragment lifecycle.
 */
package app.shopdetail

import app.dialog.BaseBottomSheetFragment
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.WebViewBinding
import app.mapper.observeOnMain
import app.dialog.DialogUtils
import androidx.core.view.isVisible
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType

class ShopDetailBottomSheetFragment : BaseBottomSheetFragment() {

    private val shopDetailViewModel by viewModels<ShopDetailViewModel>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var shopId = 0L

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    lateinit var binding: WebViewBinding

    companion object {

        private const val KEY_SHOP_ID = "shop_id"
    }

    /** No Hilt base here: the app's component serves the Hilt view model (ShopDetailViewModel). */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so firebaseAnalyticsDispatcher is set before later
        // lifecycle steps use it.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The exception fires only when there are no arguments; a bundle without the key yields 0
        // from getLong.
        shopId = arguments?.getLong(KEY_SHOP_ID)
                ?: throw IllegalArgumentException("shopId is required")
        // The request starts before the dialog exists; the BehaviorRelays keep their latest
        // values, so the subscriptions made in onCreateDialog still receive them.
        shopDetailViewModel.fetchShopDetail(shopId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = WebViewBinding.inflate(requireActivity().layoutInflater)
        // Outside taps are disabled below, so tapping the title is one way to close the sheet.
        binding.titleView.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener(ShopDetailSheetShowListener())
        dialog.setCanceledOnTouchOutside(false)

        // errorSubject replays its last error to a new subscription, so a recreated dialog shows
        // that error again.
        shopDetailViewModel.errorSubject
                .hide()
                .observeOnMain()
                .compose(RxLifecycleAndroid.bindFragment(lifecycleStates))
                .subscribeBy(
                        onNext = {
                            DialogUtils.showApiError(it, childFragmentManager)
                        }
                )
                .addTo(disposables)

        // fetchShopDetail set this to true in onCreate, so the first value is true unless the
        // result has already arrived.
        shopDetailViewModel.isLoading
                .hide()
                .observeOnMain()
                .compose(RxLifecycleAndroid.bindFragment(lifecycleStates))
                .subscribeBy(
                        onNext = {
                            if (it.not()) {
                                binding.progressBar.isVisible = false
                            } else {
                                binding.progressBar.isVisible = true
                            }
                        }
                )
                .addTo(disposables)

        shopDetailViewModel.shopDetailSubject
                .hide()
                .observeOnMain()
                .compose(RxLifecycleAndroid.bindFragment(lifecycleStates))
                .subscribeBy(
                        onNext = {
                            val title = it.shopName.orEmpty()
                            binding.titleView.text = title
                            // the picture, its name under it and the introduction page
                            app.callbacks5.ResultHandler(5, this@ShopDetailBottomSheetFragment)(it)
                        }
                )
                .addTo(disposables)


        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the sheet counts as another open.
        firebaseAnalyticsDispatcher.logOpenScreen(
                activity,
                OpenScreenType.SEARCH_MAP_SHOP_DETAIL
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is stopped and destroyed together with the view tree it belongs to.
        binding.webView.stopLoading()
        binding.webView.destroy()
    }
}
