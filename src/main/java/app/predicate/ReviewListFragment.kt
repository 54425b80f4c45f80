/*
 * Shows a paged review list in a data-bound RecyclerView and forwards row, sort and filter actions
 * from it to the fragment-scoped ReviewListViewModel. The view model is bound to the layout in
 * onCreateView. The scroll listener, pull-to-refresh and handle() ask it for more pages, and a
 * sort change resets its paging before refetching. Rx subscriptions are made once in onCreate and
 * held in compositeDisposable until onDestroy. The binding lives only from onCreateView to
 * onDestroyView, so view work must run between those calls.
 */
package app.predicate

import app.dialog.BaseFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks6.ConditionHandler
import app.common.KotlinModelCallbacks
import app.core.ListenerAdapter
import app.databinding.RecyclerListBinding4 as RecyclerListBinding
import app.dialog.DialogUtils.FragmentResult
import app.dialog.FavoriteViewModel
import app.dialog.SingleChoiceDialog
import app.functions.ActivityResultLambda
import app.functions.ShopCalendarLambda
import app.callbacks5.HomeViewModel
import app.callbacks5.SignListener
import app.mapper.EndlessScrollListener
import app.mapper.gate
import app.mapper.zipWithProgress
import app.review.BannerViewModel
import app.reviewhistory.InfoDialogFragment
import app.product.view.ReviewListAdapter
import app.product.view.ReviewRow
import app.product.view.ShopView
import app.rx.mapping.PagingAvailabilityMapper
import app.dispatch.RefreshListener
import app.util.KindedSupplier
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.review.ReviewListSort
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView
import java.util.HashMap

class ReviewListFragment : BaseFragment(), ShopView, SingleChoiceDialog.DialogCallback {
    private val endlessScrollListener: EndlessScrollListener = object : EndlessScrollListener() {
        override fun loadNextPageIfNeed(firstVisiblePosition: Int) {
            // With 20 items this is 19, so a load is considered only when row 19 is the first
            // visible position; an empty adapter gives -1.
            val lastItemPosition: Int = reviewAdapter.getItemCount() - 1
            if (firstVisiblePosition == lastItemPosition) {
                val viewModel = reviewListViewModel
                // Only load more when another page exists and nothing is in progress
                if (viewModel.hasNextPage.state.get() == true &&
                    viewModel.isLoading.state.get() == false &&
                    viewModel.isError.state.get() != true
                ) {
                    // All three flags are nullable. A null hasNextPage or isLoading blocks the
                    // load, while a null isError lets it through.
                    viewModel.loadNextPage()
                }
            }
        }
    }
    /**
     * Must be set before onUserVisibleHintChanged reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    /**
     * Non-null only between onCreateView and onDestroyView; callers use safe calls because the
     * fragment outlives its view.
     */
    private var binding: RecyclerListBinding? = null
    /**
     * Shared with reviewAdapter and with the subscriptions from onCreate, so disposing it in
     * onDestroy ends both.
     */
    val compositeDisposable = CompositeDisposable()
    private val lazyValue by lazy(KotlinModelCallbacks(this, 2))
    val reviewAdapter = ReviewListAdapter(compositeDisposable, this)
    /**
     * Fragment-scoped. With no factory argument it goes through getDefaultViewModelProviderFactory
     * below.
     */
    val reviewListViewModel by viewModels<ReviewListViewModel>()
    val favoriteViewModel by viewModels<FavoriteViewModel>()
    /** True while the list is really on screen (resumed and user-visible). */
    fun visibleSignal() = combinedVisible
    /**
     * Activity-scoped, so these instances are shared with other fragments of the same activity.
     */
    private val sharedViewModel by activityViewModels<HomeViewModel>()
    private val eventViewModel by activityViewModels<BannerViewModel>()
    /**
     * Registered in a field initializer, since the Activity Result API requires registration
     * before the fragment is created.
     */
    private val filteringLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultLambda(2, this)
        )

    /** No Hilt base here: the app's component fills the fields and serves the Hilt view models. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        jp.telrelia.app.StartInjection.inject(this)
    }

    /**
     * Wraps the default factory instead of replacing it, so view models the app component does not
     * serve still come from the default factory.
     */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onChoiceChanged(i: Int, fragmentTag: String) {
        // NOP
    }

    override fun onCancelled(fragmentTag: String) {
        // NOP
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val dataBindingUtil = DataBindingUtil.inflate<RecyclerListBinding>(
            inflater,
            R.layout.recycler_list,
            viewGroup,
            false,
            null
        )
        dataBindingUtil.viewState = this.reviewListViewModel
        dataBindingUtil.listener = this
        // Using the view lifecycle, not the fragment's, stops LiveData updates to the binding once
        // the view is destroyed.
        dataBindingUtil.lifecycleOwner = viewLifecycleOwner
        this.binding = dataBindingUtil
        return dataBindingUtil.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding: RecyclerListBinding? = this.binding
        binding?.refreshLayout?.let { refreshLayout ->
            refreshLayout.setDistanceToTriggerSync(
                refreshLayout.resources.getInteger(
                    R.integer.progress_view_trigger_distance
                )
            )
            // Unlike a sort change, a refresh neither resets the state nor clears pagingState
            // before fetching.
            refreshLayout.setOnRefreshListener { reviewListViewModel.run { updateFlags(refreshing = true); fetchReviews(null) } }
        }
        binding?.recyclerView?.let { recyclerView: ObservableRecyclerView ->
            recyclerView.adapter = reviewAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.itemAnimator = null
            // Scroll events are forwarded only when an ancestor implements SignListener; otherwise
            // the list gets no such listener.
            val safeCastAncestor: SignListener? =
                KindedSupplier.safeCastAncestor(this, SignListener::class) as SignListener?
            if (safeCastAncestor != null) {
                recyclerView.setOnScrollListener(safeCastAncestor)
            }
            // Attached after the adapter is set because loadNextPageIfNeed reads reviewAdapter's
            // item count; onDestroyView detaches it.
            this.endlessScrollListener.attachTo(recyclerView)
        }
    }

    override fun hideProgress() {
        InfoDialogFragment().show(getParentFragmentManager(), null)
    }

    override fun onItemToggled(itemId: Long, isToggled: Boolean) {
        // Without an app token the toggle is dropped, not queued, and the user is sent to login.
        if (!Preference.hasAppToken()) {
            startActivity(Intent(context, LoginActivity::class.java), null)
            return
        }
        favoriteViewModel.toggleFavorite(itemId, isToggled)
    }


    override fun navigateToDetail(item: ReviewRow.ReviewOwnItem) {
    }

    override fun showOrderList(item: ReviewRow.ReviewListItem) {
        // A detached fragment has no context, so the tap is ignored.
        val context: Context? = getContext()
        if (context != null) {
            val productId: Long = item.review.productId
            val intent = Intent(context, ProductReviewListActivity::class.java)
            intent.putExtra("productId", productId)
            startActivity(intent, null)
        }
    }

    override fun onItemNamed(id: Long, name: String) {
        val context: Context = getContext() ?: return
        startActivity(
            WebViewActivity.IntentFactory.createIntent(
                context,
                WebViewTarget.ProductTarget(context, id)
            ), null
        )
    }

    override fun onChoiceMade(fragmentTag: String, result: SingleChoiceDialog.ChoiceResult) {
        // Only a positive result from the dialog tagged "dropdown_sort" acts; the tag and the
        // choice must both match.
        if (Pair(fragmentTag, result.choice) == Pair("dropdown_sort", FragmentResult.POSITIVE)) {
            // getOrNull makes an out-of-range position a no-op instead of an
            // IndexOutOfBoundsException.
            val sort: ReviewListSort? = reviewListViewModel.sorts.getOrNull(result.position)
            if (sort != null) {
                val viewModel = reviewListViewModel
                // Choosing the current sort again triggers no request.
                if (sort != viewModel.currentSort) {
                    viewModel.currentSort = sort
                    // The order matters: state and paging are cleared before fetchReviews, so the
                    // new sort starts from the first page.
                    viewModel.resetState(true)
                    viewModel.pagingState.clear()
                    viewModel.fetchReviews(null)
                }
            }
        }
    }

    fun openFilteringScreen() {
        val activity = getActivity() ?: return
        val filteringConditionMap = reviewListViewModel.getFilterConditions()
        // Keeps the conditions as they were at opening, so the view model can compare them with
        // what the filtering screen returns.
        reviewListViewModel.conditionsAtOpening = filteringConditionMap
        val intent = Intent(activity, ReviewListFilteringActivity::class.java)
        intent.putExtra(
            "initialFilteringConditionMap",
            HashMap<Any?, Any?>(filteringConditionMap)
        )
        intent.addFlags(67108864)
        val options: ActivityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
        filteringLauncher.launch(intent, options)
    }

    override fun handle() {
        // Unlike the scroll listener, this skips the hasNextPage, loading and error checks.
        reviewListViewModel.loadNextPage()
    }

    override fun onUserVisibleHintChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleHintChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // Logged each time the list becomes visible, not only the first time.
            firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.REVIEW_LIST)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Tied to this fragment's lifecycle, so results under "gotoContact" are delivered only
        // while it is at least started.
        parentFragmentManager.setFragmentResultListener("gotoContact", this, ListenerAdapter(4, this))

        // distinctUntilChanged collapses equal consecutive values, so several None values in a row
        // pass as one. The flatMap then drops every present value.
        reviewListViewModel.appStore.asObservable().distinctUntilChanged()
            .flatMap(OptionalToObservable()::invoke)
            .gate(visibilityObservable())
            .zipWithProgress()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = ConditionHandler(5, this))
            .addTo(compositeDisposable)

        // take(1) runs the handler at most once, for the first visibility value that passes the
        // filter.
        visibilityObservable().filter(PredicateAdapter(PagingAvailabilityMapper(1)))
            .take(1)
            .subscribeBy(onNext = ShopCalendarLambda(3, this))
            .addTo(compositeDisposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        endlessScrollListener.detach()
        val binding: RecyclerListBinding? = this.binding
        if (binding != null) {
            // Clearing the adapter lets the RecyclerView release its view holders, since
            // reviewAdapter outlives the view.
            binding.recyclerView.adapter = null
        }
        this.binding = null
    }
}
