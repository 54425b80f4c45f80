/*
 * Shows a paged list of reviews for one product. In onCreate it cancels any pending load,
 * publishes the Initial state and merges the store's reviews and summary with the view model's
 * hasNext, loading and result flags into rows for the adapter. It then starts the first page
 * request. onViewCreated attaches the adapter, pull-to-refresh (reload) and a scroll listener that
 * asks for further pages. onDestroyView drops view references, while subscriptions live until
 * onDestroy. Row callbacks send retry to loadNextPage and contact to an info dialog, and a
 * "gotoContact" result on the parent fragment manager opens the contact web page.
 */
package jp.telrelia.app.ui.review.product.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.RecyclerRefreshBinding2 as RecyclerRefreshBinding
import app.dispatch.InjectedFragment
import app.dispatch.ProductReviewViewModel
import app.dispatch.observe
import app.dialog.DialogUtils
import app.mapper.AttachableScrollListener
import app.mapper.observeOnMain
import app.mapper.toAnalyticsParams
import app.mapper.gateWithBrake as withBrake
import app.product.view.ProductReviewCallback
import app.product.view.ReviewListAdapter
import app.product.view.ReviewRow
import app.product.view.ReviewRow.ProductReviewListReviewItem as ReviewRowReview
import app.product.view.ReviewRow.ProductReviewListProductItem as ReviewRowHeader
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import app.reviewhistory.InfoDialogFragment
import app.reviewholder.LoadStateMapper
import app.reviewholder.ProductReviewLoadState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

@AndroidEntryPoint
class ProductReviewListFragment : InjectedFragment(), ProductReviewCallback {

    /**
     * Scoped to the activity, so this is the same instance whose productId the activity set.
     */
    val viewModel: ProductReviewViewModel by activityViewModels()

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private val disposables = CompositeDisposable()
    private var binding: RecyclerRefreshBinding? = null
    /**
     * The adapter gets this fragment's composite, so its lifetime ends with the dispose in
     * onDestroy.
     */
    private val adapter = ReviewListAdapter(disposables, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle and fires whenever a "gotoContact"
        // result is set on the parent manager.
        parentFragmentManager.setFragmentResultListener("gotoContact", this) { _, _ -> goToContact() }
        // Cancel any pending request and publish the initial load state.
        val loader = viewModel.loader
        loader.currentDisposable?.dispose()
        loader.currentDisposable = null
        // Initial is emitted on a computation thread and tracked in the loader's own composite,
        // not the fragment's.
        Single.just(ProductReviewLoadState.Initial).subscribeOn(Schedulers.computation())
            .subscribe(loader.state::accept).addTo(loader.disposables)
        val store = viewModel.appStore
        val reviews = store.observe().map { it.reviews }
        val summaries = store.observe().map { it.summary }
        // Nothing reaches the adapter until all five sources have emitted once. After that, any
        // single change rebuilds the whole row list. For example, loading turning true resubmits
        // the same reviews and summary with loading set.
        Observables.combineLatest(
            reviews,
            summaries,
            viewModel.state,
            viewModel.loading,
            viewModel.result
        ) { reviewList, summary, hasNext, loading, result ->
            ReviewRow.build(reviewList, summary, hasNext, loading, result)
        }.observeOnMain().compose(bindToLifecycle()).subscribeBy(onNext = {
            adapter.submitList(it)
        }).addTo(disposables)
        // Each API error is shown as a dialog on the child fragment manager.
        viewModel.apiErrors.hide().withBrake(brake).compose(bindToLifecycle()).subscribeBy(onNext = {
            handleApiError(it)
        }).addTo(disposables)
        val reviewViewModel = viewModel
        reviewViewModel.resetState(true)
        // With no productId no request starts, and the list stays at Initial.
        reviewViewModel.productId?.let { productId ->
            val reviewLoader = reviewViewModel.loader
            reviewLoader.currentDisposable?.dispose()
            reviewLoader.currentDisposable = null
            // The previous request is disposed first, so only one runs at a time. Success is
            // mapped by LoadStateMapper(false) into state. On error only loading is cleared and
            // state is left as it was.
            reviewLoader.currentDisposable = reviewLoader.api.getProductReviewList(null, productId)
                .subscribeOn(Schedulers.io())
                .map(LoadStateMapper(false))
                .subscribe(reviewLoader.state::accept, { reviewViewModel.loading.accept(false) })
                .addTo(reviewLoader.disposables)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return RecyclerRefreshBinding.inflate(
            layoutInflater, container, false
        ).apply {
            // The binding gets the view model. Using the view lifecycle as owner stops its
            // observations when the view is destroyed.
            reviewList = viewModel
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshLayout?.let {
            // The pull distance needed to trigger a refresh comes from a resource.
            it.setDistanceToTriggerSync(it.resources.getInteger(R.integer.refresh_trigger_distance))
            it.setOnRefreshListener {
                viewModel.reload()
            }
        }
        binding?.recyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
            // With no item animator, resubmitted rows change without animation.
            it.itemAnimator = null
            scrollListener.attachTo(it)
        }
    }

    private val scrollListener = object : AttachableScrollListener() {
        override fun onLastVisiblePosition(position: Int) {
            // Paging starts only when the last visible position is the last item. It also needs
            // more pages (state true), no final result yet, and no load in progress, so repeated
            // scroll callbacks cannot start parallel loads.
            if (position == adapter.itemCount - 1) {
                viewModel.takeIf {
                    // Example: with 20 items, last visible 19, state true, result false and
                    // loading false or unset, the next page loads. If loading is true, nothing
                    // happens.
                    it.state.value == true && it.result.value == false && it.loading.value != true
                }?.loadNextPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing productId is sent as a null value.
        val productId = viewModel.productId?.toString()
        firebaseAnalyticsDispatcher.logScreenView(
            screenName = requireActivity(),
            openScreenType = OpenScreenType.PRODUCT_REVIEW_LIST,
            params = mapOf("product_id" to productId).toAnalyticsParams()
        )
    }

    override fun onProductClick(productId: Long, productName: String?) {}

    override fun onReviewItemClick(item: ReviewRowReview) {}

    override fun onHeaderItemClick(item: ReviewRowHeader) {}

    /** Opens the contact page; without a context nothing starts. */
    private fun goToContact() {
        val context = context ?: return
        startActivity(WebViewActivity.createIntent(context, WebViewTarget.ContactTarget(context)))
    }

    private fun handleApiError(e: ApiException) {
        DialogUtils.showApiError(e, childFragmentManager)
    }

    override fun onRetryClick() {
        // Retry calls loadNextPage directly, without the state, result and loading checks the
        // scroll listener makes.
        viewModel.loadNextPage()
    }

    override fun onHelpfulClick(reviewId: Long, helpful: Boolean) {}

    override fun onContactClick() {
        // Shown on the parent manager, where the "gotoContact" listener is registered.
        InfoDialogFragment().show(parentFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener and adapter are detached and binding is cleared so nothing keeps the dead
        // view. Subscriptions stay until onDestroy.
        scrollListener.detach()
        binding?.recyclerView?.adapter = null
        binding = null
    }
}
