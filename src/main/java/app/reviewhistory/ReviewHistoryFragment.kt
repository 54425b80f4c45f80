/*
 * Shows a paged list of the user's own reviews, backed by ReviewHistoryViewModel for paging and by
 * activity-scoped view models for contact and year state. onCreate subscribes to view model and
 * store streams. onCreateView and onViewCreated then build the binding, the RecyclerView,
 * pull-to-refresh and a fling detector on the root layout. Scrolling to the last row asks the view
 * model for the next page, but only while its relays report a loaded page, no error and no load
 * already running. onDestroyView releases the view-bound parts. onDestroy disposes the
 * subscriptions, which therefore outlive any recreated view.
 */
package app.reviewhistory

import app.dialog.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.calendar.listeners.MultiActionClickListener
import app.calendar.listeners.MultiActionRefreshListener
import app.contact.ContactListener
import app.databinding.FeedBindingBase
import app.callbacks5.HomeViewModel as ContactViewModel
import app.events.FragmentActions
import app.callbacks5.SignListener
import app.functions.PredicateAdapter
import app.handlers.SubscriberActions
import app.mapper.AttachableScrollListener
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import review.ReviewBeforePostingDialog
import app.predicates.LifecycleFilters
import app.product.view.ReviewListAdapter
import app.product.view.ReviewRow as ReviewListItem
import app.product.view.ShopView
import app.dialog.ChannelProvider
import app.dialog.FavoriteViewModel
import app.dialog.FlingGestureListener
import app.results.ActivityResultActions
import app.predicate.ReviewListViewModel
import app.submission.SubmissionListener
import app.util.findAncestor
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import androidx.core.view.GestureDetectorCompat as o_2

class ReviewHistoryFragment : BaseFragment(), ShopView, ChannelProvider {
    /**
     * Shared with the adapter, which receives it at construction, and disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()
    val adapter = ReviewListAdapter(disposables, this)
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a safe call, so
     * calls outside that window do nothing.
     */
    var binding: FeedBindingBase? = null

    // Handles fling gestures on the root layout
    lateinit var detector: o_2

    /**
     * Fragment-scoped, unlike the contact and submission view models below, which are shared with
     * the hosting activity.
     */
    val reviewViewModel: ReviewHistoryViewModel by viewModels()

    private val likeViewModel: FavoriteViewModel by viewModels()
    val contactViewModel by activityViewModels<ContactViewModel>()
    val submissionViewModel by activityViewModels<app.review.BannerViewModel>()

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    val loginLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultActions(5, this))

    // Loads the next page once the last item is reached
    private val loadMoreListener = object : AttachableScrollListener() {
        override fun onLastVisiblePosition(position: Int) {
            // Only the last data row triggers a load: with 20 items, position 19 does. With 0
            // items the target is -1, which no position matches.
            if (position == adapter.dataItemCount() - 1) {
                with(reviewViewModel) {
                    val isLoaded = pageLoadedRelay.value == true
                    // loadErrorRelay has no default, so before the first paging value its value is
                    // null, which counts as an error here and blocks loading, as does an unset
                    // pageLoadedRelay.
                    val isLoadError = loadErrorRelay.value != false
                    val isMoreLoading = loadingMoreRelay.value == true
                    if (isLoaded && !isLoadError && !isMoreLoading) {
                        // loadNextPage checks the loading-more flag again, so a second call made
                        // before this one's state lands is still refused.
                        loadNextPage()
                    }
                }
            }
        }
    }

    /**
     * `adapter` here is the binding's layout variable, not the RecyclerView adapter, and
     * viewLifecycleOwner stops the layout's LiveData with the view rather than with the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FeedBindingBase.inflate(inflater, container, false).apply {
            adapter = reviewViewModel
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshButton?.run {
            setOnClickListener(MultiActionClickListener(2, this@ReviewHistoryFragment))
        }

        binding?.refreshLayout?.run {
            // The same integer resource is halved below to give the fling threshold.
            setDistanceToTriggerSync(
                resources.getInteger(
                    R.integer.scrolling_threshold
                )
            )
            // The refresh button above and this pull-to-refresh both route to the same kind of
            // handler on this fragment.
            setOnRefreshListener(MultiActionRefreshListener(2, this@ReviewHistoryFragment))
        }
        binding?.listView?.run {
            val lm = LinearLayoutManager(this@ReviewHistoryFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ReviewHistoryFragment.adapter
            layoutManager = lm
            // recyclerView一覧に追加、更新したときにアニメーションが入っていたを消す
            itemAnimator = null
            // A scroll listener is set only when some ancestor implements SignListener; otherwise
            // none is added here.
            this@ReviewHistoryFragment.findAncestor(SignListener::class)?.let { setOnScrollListener(it) }
            // Paired with detach() in onDestroyView, since the listener is a fragment field that
            // outlives each view.
            loadMoreListener.attachTo(this)
        }
        binding?.rootLayout?.run {
            // Integer division: a resource value of 101 gives a threshold of 50.
            val threshold = resources.getInteger(R.integer.scrolling_threshold) / 2
            val flingListener = FlingGestureListener(
                threshold, this@ReviewHistoryFragment
            )
            // Must be assigned before the touch listener below, because DetectorTouchListener
            // reads this lateinit field on every touch and would throw if it were unset.
            detector = o_2(context, flingListener)
            setOnTouchListener(DetectorTouchListener(this@ReviewHistoryFragment))
        }
    }

    /** No Hilt base here: the app's component fills the fields and serves the Hilt view models. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before onCreate, so the injected fields are ready before
        // any view model or analytics use.
        jp.telrelia.app.StartInjection.inject(this)
    }

    /**
     * viewModels() goes through this factory, so reviewViewModel and likeViewModel are built by
     * it; activityViewModels() uses the activity's factory instead.
     */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results from child dialogs arrive under these keys, and the listeners are bound to this
        // fragment's lifecycle.
        childFragmentManager.setFragmentResultListener("gotoContact", this, ContactListener(this))
        childFragmentManager.setFragmentResultListener("gotoSubmission", this, SubmissionListener(3, this))

        // The selection stream is gated by the lifecycle stream, delivered on the main thread and
        // also kept in disposables, so it ends in onDestroy at the latest.
        reviewViewModel.observeSelectedItem().gateWithBrake(lifecycleObservable)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(
                onNext = SubscriberActions(7, this),
            ).addTo(disposables)

        // Signed out, my reviews' request opens the login screen (its error: ApiProcessedError): the
        // tab turns to everyone's reviews behind it (once the tabs are started again: the error may come
        // after the login screen stopped them), so backing out of it finds them, not an empty page.
        (contactViewModel.appStore.reviewOwnResult() as io.reactivex.Observable<*>)
            .filter { (it as? app.result.Result.Failure<*>)?.error is jp.telrelia.app.api.error.ApiProcessedError }
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe { (parentFragment as? app.review.ReviewTabsFragment)?.let { tabs -> tabs.lifecycleScope.launchWhenStarted { tabs.setReviewTabsVisible(true, false) } } }
            .addTo(disposables)

        // take(1) makes FragmentActions run for only the first lifecycle event that passes the
        // filter, once per fragment instance.
        lifecycleObservable.filter(PredicateAdapter(4, LifecycleFilters(2)))
            .take(1)
            .subscribeBy(
                onNext = FragmentActions(6, this),
            ).addTo(disposables)
    }

    override fun onItemNamed(targetId: Long, targetName: String) {
        // A detached fragment has no context, so the tap is ignored.
        val context = context ?: return
        startActivity(
            WebViewActivity.IntentFactory.createIntent(
                context,
                WebViewTarget.ProductTarget(context, targetId)
            )
        )
    }

    override fun onItemToggled(targetId: Long, targetValue: Boolean) {
        // When signed out, the toggle is dropped and the favorite is left unchanged; the login
        // screen starts with plain startActivity, so no result comes back here.
        if (Preference.isLoggedIn()) {
            likeViewModel.toggleFavorite(targetId, targetValue)
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    override fun navigateToDetail(item: ReviewListItem.ReviewOwnItem) {
        val product = item.reviewOwnProductItem
        val dialog = ReviewBeforePostingDialog()
        // The dialog reads the product from its arguments, so it survives recreation. The key must
        // match the one the dialog reads.
        dialog.arguments = Bundle().apply {
            putSerializable("reviewOwnProductItem", product)
        }
        dialog.show(childFragmentManager, null)
    }

    override fun showOrderList(item: ReviewListItem.ReviewListItem) {
    }

    /** The year chosen in the year popup becomes the shared year, as its decimal string. */
    fun onPeriodSelected(year: Int) {
        contactViewModel.setYear(year.toString())
    }

    /**
     * Unlike the scroll listener, this path skips the loaded and error checks; only loadNextPage's
     * own loading-more check applies.
     */
    override fun handle() = onLoadMore()

    fun onLoadMore() {
        reviewViewModel.loadNextPage()
    }

    override fun hideProgress() {
    }

    /**
     * Looks up the same SignListener ancestor as the scroll listener in onViewCreated, and is null
     * when there is none.
     */
    override fun getChannel(): SignListener? = findAncestor(SignListener::class)

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach, drop the RecyclerView's adapter, then clear the binding: the adapter is a
        // fragment field and would otherwise stay linked to a destroyed view.
        loadMoreListener.detach()
        binding?.listView?.adapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here rather than in onDestroyView because the subscriptions were made in
        // onCreate and must survive view recreation.
        disposables.dispose()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Logs the screen only when it turns visible; requireContext throws if the fragment is
            // not attached.
            firebaseAnalyticsDispatcher.screen(requireContext(), OpenScreenType.REVIEW_HISTORY)
        }
    }
}
