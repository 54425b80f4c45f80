/*
 * Runs the favorites screen: a paged list with pull-to-refresh, a sort label whose tail is a link
 * to the sort choices, and a recommendations list that appears once the list is scrolled to its
 * end. onCreate wires Rx streams from FavoriteListViewModel and RecommendViewModel to the two
 * adapters and the refresh spinner, then starts the first load unless one is already running.
 * Removing a favorite goes through a confirm dialog: onItemClick stores the id, and
 * onFragmentResult acts on it after a positive answer. A sort choice in onChoiceMade rewrites the
 * label and reloads from page one in the new mode.
 */
package jp.telrelia.app.ui.favorite

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.FirebaseAnalyticsDispatcher
import app.dialog.DialogUtils
import app.dialog.SingleChoiceDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ListScreenBinding2
import app.favorites.FavoriteListListener
import app.favorites.InjectableActivity
import app.favorites.LoadMoreScrollListener
import app.favorites.SortOrderClickListener
import app.favorites.CallbackClickableSpan
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.favorite.FavoriteItemInterface
import jp.telrelia.app.model.favorite.FavoriteSortMode
import jp.telrelia.app.model.favorite.RecommendItemInterface
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.result.SearchSortOrder
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import java.lang.ref.WeakReference
import javax.inject.Inject
import recommend.RecommendAdapter
import recommend.RecommendViewItem
import recommend.RecommendViewModel
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import app.callbacks5.SpecialDateViewModel
import app.viewmodel2.ViewModelFactory

class FavoriteListActivity : InjectableActivity(),
    FavoriteListListener,
    DialogUtils.FragmentResultListener,
    SingleChoiceDialog.DialogCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    lateinit var viewModel: FavoriteListViewModel

    lateinit var recyclerViewLayoutManager: LinearLayoutManager
    lateinit var recyclerViewAdapter: FavoriteListAdapter

    lateinit var recommendLayoutManager: LinearLayoutManager
    lateinit var recommendListAdapter: RecommendAdapter

    lateinit var favoriteItems: List<FavoriteItemInterface>
    lateinit var recommendItems: List<RecommendItemInterface>

    /**
     * Uses the default factory, unlike the two ViewModels obtained through viewModelFactory, and
     * is handed to both adapters and the recommendations stream.
     */
    val viewModelDelegate: kotlin.Lazy<RecommendViewModel> = viewModels()

    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Lazy, so the layout becomes the content view only when binding is first used.
     */
    val binding: ListScreenBinding2 by lazy {
        DataBindingUtil.setContentView<ListScreenBinding2>(this, R.layout.activity_favorite_list)
    }

    init {
        lazy { intent }
    }

    /**
     * Carries a list position, which decides together with the favorite count when the
     * recommendations appear.
     */
    val scrollPositionSubject = com.jakewharton.rxrelay2.PublishRelay.create<Int>()

    /**
     * -1 means no favorite is picked for removal.
     */
    var selectedFavoriteId: Long = -1
    /**
     * The mode the sort link sends, which onChoiceMade sets to the last chosen mode.
     */
    var sortMode: FavoriteSortMode = FavoriteSortMode.NEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before binding is first used below, so the layout is inflated with it.
        setTheme(ViewModelProvider(this, viewModelFactory)[SpecialDateViewModel::class.java].getThemeResource())
        setupSwipeBack()
        viewModel = ViewModelProvider(this, viewModelFactory)[FavoriteListViewModel::class.java]
        setSupportActionBar(binding.headerView.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        })
        setTitle(R.string.title_favorite)
        showSortOrder(getString(R.string.title_sort), getString(R.string.title_sort_order))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(binding.refreshLayout) {
            setDistanceToTriggerSync(resources.getInteger(R.integer.favorite_refresh_distance))
            // Pulling down only signals the ViewModel, and the spinner is stopped later by
            // loadingRelay or by an error.
            setOnRefreshListener { viewModel.refreshRelay.accept(true) }
        }

        // Emits only after all three sources have emitted once, then again on any change, so the
        // adapter always gets a list, count and paging flag together.
        Observables.combineLatest(
            viewModel.pageItemRelay.map { it.favoriteItemList },
            viewModel.pageItemRelay.map { it.favoriteCount },
            viewModel.canLoadMore,
        )
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe { (favorites, totalCount, canLoadMore) ->
                favoriteItems = favorites
                recyclerViewAdapter.update(favorites, totalCount, canLoadMore)
                // an empty list is at its end (no row scrolls in to say so): its recommendations come
                if (favorites.isEmpty()) scrollPositionSubject.accept(0)
            }
            .addTo(disposables)
        // On an error the spinner stops and the list keeps what it showed.
        viewModel.exceptionRelay
            .gateWithBrake(brake)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe {
                binding.refreshLayout.isRefreshing = false
            }
            .addTo(disposables)
        // Only successful removals redraw the whole list, and failed ones change nothing here.
        viewModel.removeResultRelay
            .map { it is app.result.Result.Success<*> }
            .observeOnMain()
            .compose(bindToLifecycle())
            .filter { it }
            .subscribe { recyclerViewAdapter.notifyDataSetChanged() }
            .addTo(disposables)
        viewModel.loadingRelay
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe {
                binding.refreshLayout.isRefreshing = it
            }
            .addTo(disposables)
        // A tap on the sort link arrives here through sortRelay and opens the sort choices from
        // the title view.
        viewModel.sortRelay
            .map { it.id }
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe { selected ->
                SortOrderClickListener(this).onClick(binding.titleView)
            }
            .addTo(disposables)
        // The ViewModel outlives a recreated activity, so a load still running is not started
        // again. Otherwise pending requests are cancelled, the page goes back to 1 and the
        // ViewModel's stored sortMode is used.
        if (!viewModel.loading) {
            viewModel.loading = true
            viewModel.loadingRelay.accept(true)
            viewModel.cancelPendingRequests()
            viewModel.currentPage = 1
            viewModel.favoriteRepository.loadSortedFavorites(viewModel.sortMode)
        }

        recyclerViewLayoutManager = LinearLayoutManager(this)
        recyclerViewAdapter = FavoriteListAdapter(this, viewModel, viewModelDelegate.value)
        with(binding.recyclerView) {
            layoutManager = recyclerViewLayoutManager
            adapter = recyclerViewAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addOnScrollListener(LoadMoreScrollListener(this, this@FavoriteListActivity))
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Built from the list's context here and given to the recommendations list below.
            recommendLayoutManager = LinearLayoutManager(context)
        }
        recommendListAdapter = RecommendAdapter(emptyList(), viewModelDelegate.value)
        with(binding.listAdapterView.mRecyclerView) {
            layoutManager = recommendLayoutManager
            adapter = recommendListAdapter
        }
        // Example: with a count of 20, position 19 or more shows the recommendations and 18 hides
        // them. With 0 favorites the bar is -1, so the position 0 sent for an empty list shows
        // them. While the recommendation list is empty nothing passes, so what was shown last
        // stays.
        Observables.combineLatest(
            scrollPositionSubject,
            viewModelDelegate.value.recommendList,
            viewModel.pageItemRelay.map { it.favoriteCount },
        )
            .observeOnMain()
            .compose(bindToLifecycle())
            .filter { (_, recommends, _) -> recommends.isNotEmpty() }
            .map { (position, recommends, totalCount) ->
                if (position >= totalCount - 1) recommends else emptyList()
            }
            .distinctUntilChanged()
            .subscribe { items ->
                recommendItems = items
                // A new adapter is built on each change instead of updating the old one.
                recommendListAdapter = RecommendAdapter(items.map { RecommendViewItem.RecommendCellViewItem(it) }, viewModelDelegate.value)
                binding.listAdapterView.mRecyclerView.adapter = recommendListAdapter
                // the recommendations (their title, cells and button row) show only with cells to show
                binding.listAdapterView.root.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            }
            .addTo(disposables)
        viewModel.favoriteRepository.loadRecommendations()
        // a next page that failed: the reload row stands in for the paging row, its tap asks again
        viewModel.nextPageErrorRelay
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe { recyclerViewAdapter.showReload() }
            .addTo(disposables)

        // Weak references let the ViewModels, which outlive this activity, call back without
        // holding it.
        viewModel.view = WeakReference(this)
        viewModelDelegate.value.listenerRef = WeakReference(this)
        // The footer starts the same product search as onRefresh, and it stays hidden once
        // infoView emits.
        binding.footerLayout.setOnClickListener { onRefresh() }
        viewModelDelegate.value.infoView.observeOnMain()
            .compose(bindToLifecycle())
            .subscribe {
                binding.footerLayout.visibility = View.GONE
            }
            .addTo(disposables)
    }

    /** The sort label ends in the order shown ([sortOrder]), the link that opens the sort choices. */
    private fun showSortOrder(sort: String, sortOrder: String) {
        with(binding) {
            // The trailing sort order part of the label becomes the link
            val swl = sort.length - sortOrder.length
            val linkColor = ResourcesCompat.getColor(resources, R.color.orange, null)
            val span = SpannableStringBuilder(sort).apply {
                setSpan(
                    CallbackClickableSpan { viewModel.sortRelay.accept(sortMode) },
                    swl,
                    sort.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    ForegroundColorSpan(linkColor),
                    swl,
                    sort.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    UnderlineSpan(),
                    swl,
                    sort.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            titleView.text = span
            // LinkMovementMethod is what makes the clickable span respond to taps.
            titleView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning from another screen counts as a new view of this
        // one.
        firebaseAnalyticsDispatcher.logScreen(this, OpenScreenType.FAVORITE_LIST)
    }

    override fun onFavoriteAdded(id: Long) {
        // Both callbacks open the product's web page for the id. SINGLE_TOP reuses a
        // WebViewActivity already on top, and the URL goes under its own key as well as inside the
        // target.
        val webViewTarget = WebViewTarget.ProductTarget(this, id)
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("webViewType", webViewTarget)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_NEW_INTENT_URL", webViewTarget.url)
        }
        startActivity(intent)
    }

    override fun onFavoriteRemoved(id: Long) {
        val webViewTarget = WebViewTarget.ProductTarget(this, id)
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("webViewType", webViewTarget)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_NEW_INTENT_URL", webViewTarget.url)
        }
        startActivity(intent)
    }

    override fun onRefresh() {
        // No sort order, a null and ten empty lists, which is a search with no criteria set.
        val condition = SearchCondition(
            SearchSortOrder.UNSPECIFIED,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
        )
        // Goes through the campaign list deep link to the main activity, carrying the empty
        // condition as an extra.
        val intent = DeepLinkType.CampaignList.mainActivityIntent(this)
        intent.putExtra("EXTRA_GO_TO_SEARCH_PRODUCTS", condition)
        startActivity(intent)
    }

    override fun onItemClick(favoriteId: Long) {
        // Without agreed terms the user is sent to login and nothing is selected.
        if (!Preference.isAgreedTerms) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        // Kept for onFragmentResult, which resets it to -1 after a confirmed removal.
        selectedFavoriteId = favoriteId
        // The dialog waits for the first moment the activity is visible, then shows once.
        visible.gateWithBrake(brake)
            .filter { it }
            .take(1)
            .subscribe {
                DialogUtils.showMessage(R.string.favorite_remove_confirm, supportFragmentManager, "REQUEST_FAVORITE_REMOVE")
            }
            .addTo(disposables)
    }

    override fun onChoiceMade(fragmentTag: String, choice: SingleChoiceDialog.ChoiceResult) {
        if (fragmentTag == "SORT_ITEM_SELECT_DIALOG") {
            // Only a positive answer counts, and the choice position maps to a mode through
            // FavoriteSortMode.idOf.
            if (choice.choice.name == DialogUtils.FragmentResult.POSITIVE.name) {
                val mode = FavoriteSortMode.idOf(choice.position)
                sortMode = mode
                val order = getString(mode.dialogItemRes)
                // Drops the old order text from the base label and appends the new one, then
                // passes the new order so that only it becomes the link.
                showSortOrder(getString(R.string.title_sort).removeSuffix(getString(R.string.title_sort_order)) + order, order)
                // While a load is running, the label and sortMode change but no reload starts, and
                // viewModel.sortMode keeps its old value.
                if (!viewModel.loading) {
                    viewModel.loading = true
                    viewModel.cancelPendingRequests()
                    viewModel.loadingRelay.accept(true)
                    viewModel.currentPage = 1
                    viewModel.sortMode = mode
                    viewModel.favoriteRepository.loadSortedFavorites(mode)
                }
            }
        }
    }

    override fun onCancelled(fragmentTag: String) {}

    override fun onFragmentResult(fragmentTag: String, result: DialogUtils.FragmentResult?) {
        if (fragmentTag == "REQUEST_FAVORITE_REMOVE" && result == DialogUtils.FragmentResult.POSITIVE) {
            // The stored id is passed on, then reset to -1 until the next tap.
            viewModel.favoriteRepository.loadFavoriteCount(selectedFavoriteId)
            selectedFavoriteId = -1
        }
    }

    override fun onChoiceChanged(position: Int, tag: String) {}
}
