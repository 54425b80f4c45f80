package app.search.ui

import jp.telrelia.app.api.mapToApiResult
import app.searchmap.ActionClickListener
import ui.binding.BindingAdapters
import app.analytics2.FirebaseAnalyticsDispatcher
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.BackHandler
import app.dialog.BaseFragment
import app.dialog.DialogUtils
import app.dialog.ResultCallback
import app.dialog.SingleChoiceDialog
import app.dialog.ToggleListener
import app.search.ui.CallbackConsumer as AcceptConsumer
import app.callbacks6.ActionInvoker
import app.search.ui.CallbackConsumer as CaseConsumer
import app.search.ui.CallbackConsumer as ForwardingConsumer
import app.callbacks6.ResultHandler
import app.callbacks6.SearchConditionListener
import app.callbacks6.SearchUiUpdateAction
import app.search.ui.CallbackConsumer as UpdateConsumer
import app.search.ui.CallbackConsumer as IndexedConsumer
import app.databinding.FragmentSearchResultBinding
import favorite.processingFavoriteIds
import favorite.addFavorite
import favorite.removeFavorite
import favorite.trackAddFavorite
import app.donation.IndexedFunction
import app.callbacks.MultiCaseHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.result.SearchSortOrder
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import app.belrora.DispatchConsumer
import app.ui.LinkClickListener
import app.functions.ResponseExtractor
import maps.MapsCallback
import refresh.KindFilter
import app.dispatch.RefreshListener
import app.search.paging.PageResultFactory
import app.mapper.RxObservables
import scroll.SearchBarHost
import app.callbacks5.SignListener
import app.search.list.SearchResultAdapter
import app.analytics3.SupershipDispatcher
import app.util.KindedSupplier
import widget.SearchViewUtils

class SearchResultFragment : InjectableSearchFragment(),
    SingleChoiceDialog.DialogCallback,
    BackHandler,
    ToggleListener,
    ResultCallback,
    SearchConditionListener,
    SignListener {

    companion object {
        /**
         * Both the view's origin and the point are compared in screen coordinates, so x and y must
         * be screen coordinates too, not coordinates local to the view. The point is truncated to
         * Int first: with the view at (100, 200) and 50 wide, x = 150.9 becomes 150 and counts as
         * inside, while x = 151 does not.
         */
        fun isPointInsideView(view: View, x: Float, y: Float): Boolean {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val viewX: Int = location[0]
            val viewY: Int = location[1]

            // point is inside view bounds
            val pointX = x.toInt()
            // Both edges count as inside, so a point exactly on viewX + width is still a hit.
            val insideX = viewX <= pointX && pointX <= viewX + view.width
            val pointY = y.toInt()
            return insideX && viewY <= pointY && pointY <= viewY + view.height
        }
    }


    /**
     * Set by AndroidSupportInjection.inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    @Inject
    lateinit var sessionStore: SupershipDispatcher
    /**
     * Returns the same injected instance as sessionStore.
     */
    val supershipDispatcher: SupershipDispatcher get() = sessionStore
    /** System-tip URLs, by (host, path), that open another URL instead; none are configured. */
    val systemSearchTipUrlDictionary: Map<Pair<String?, String?>, String> = emptyMap()

    /**
     * Scoped to this fragment and created lazily on first access, so every use below shares one
     * SearchViewModel.
     */
    val viewModel: SearchViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back from another activity logs the
        // screen again.
        firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.SEARCH_RESULT)
    }

    /**
     * The condition is stored under "searchedCondition", the key onCreate reads back. onCancelled
     * is sent before onSelected. If the activity does not implement ResultCallback, neither call
     * is made and nothing opens.
     */
    fun navigateToSearch(searchCondition: SearchCondition){
        val result = SearchResultFragment().apply {
            arguments = Bundle().apply {
                putSerializable("searchedCondition", searchCondition)
            }
        }
        (activity as? ResultCallback)?.onCancelled()
        (activity as? ResultCallback)?.onSelected(result)
    }
    fun openWebView(url: String, title: String) {
        // When the fragment is detached, context is null and the method returns without starting
        // anything.
        startActivity(WebViewActivity.IntentFactory.createIntent(context ?: return,
            WebViewTarget.ArticleTarget(url, title)), null)
    }
    /**
     * Assigned in onCreateView; every view method below relies on that having run.
     */
    lateinit var binding: FragmentSearchResultBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // Must be assigned before the layout manager is attached, because its span lookup reads
        // recyclerViewAdapter on the first layout.
        recyclerViewAdapter = SearchResultAdapter(requireContext(), this)

        // RecyclerView
        with(binding.recyclerView) {
            // This is the fragment's own layout manager, kept across view recreations;
            // onDestroyView detaches it again.
            this.layoutManager = this@SearchResultFragment.layoutManager
            adapter = recyclerViewAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addOnScrollListener(InfiniteScrollListener(this@SearchResultFragment, this@with))
            setOnScrollListener(this@SearchResultFragment)
        }

        val context: Context = requireContext()

        // SearchBar
        binding.searchBar.backButton.setOnClickListener(
            ActionClickListener(1, this@SearchResultFragment)
        )
        binding.searchBar.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
        binding.sortButton.setOnClickListener(DialogClickListener(this@SearchResultFragment, context, 0))
        binding.filterButton.setOnClickListener(LinkClickListener(1, this))


        binding.swipeRefreshLayout.apply {
            // The pull distance comes from a resource rather than the library default.
            setDistanceToTriggerSync(resources.getInteger(R.integer.swipe_distance_to_trigger_sync))
            setOnRefreshListener(RefreshCallback(this@SearchResultFragment))
        }

        setupSearchView()
        // Set after the query is shown: a listener set before it would take the shown keyword for a
        // typed one and open the results again.
        binding.searchBar.searchView.setOnQueryTextListener(SearchQueryListener(this))

        // This emits only after all three streams have emitted once, then again on any change.
        // The list is updated after the event that changed them (the next page is asked for while
        // the list lays itself out, and an update made then would be lost).
        Observables.combineLatest(
            viewModel.searchResults,
            viewModel.isRefreshing,
            viewModel.isProcessing
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(UpdateConsumer(3, SearchUiUpdateAction(1, this)))
            .addTo(disposables)

        // A second subscription to the same stream, separate from the combined one above. Both are
        // tied to the lifecycle and to disposables.
        viewModel.searchResults
            .compose(bindToLifecycle())
            .subscribe(AcceptConsumer(4, ResultHandler(1, this)))
            .addTo(disposables)

        // withLatestFrom drops any event that arrives before searchResults has emitted once.
        // Because observeOn comes before map, the mapping and the consumer run on an IO thread,
        // not the main thread.
        viewModel.events
            .withLatestFrom(viewModel.searchResults)
            .compose(bindToLifecycle())
            .observeOn(Schedulers.io())
            .map(ConditionMapFunction(0, ResponseExtractor(1)))
            .subscribe(ForwardingConsumer(4, ActionInvoker(3, this)))
            .addTo(disposables)

        viewModel.searchErrors
            .compose(bindToLifecycle())
            .subscribe(DispatchConsumer(3, MultiCaseHandler(4, this)))
            .addTo(disposables)

        viewModel.navigationEvents
            .compose(bindToLifecycle())
            .subscribe(ActionConsumer(0, MapsCallback(1, this)))
            .addTo(disposables)

        binding.overlay.setOnTouchListener(PopupTouchListener(this))
        // This runs on every view creation, including a return from the back stack. It uses the
        // current searchCondition, so a sort chosen earlier still applies.
        viewModel.search(searchCondition)
        // When the swipe gesture closes the screen, it is handled as a back press; returning true
        // reports the close as handled.
        val backClickListener = object : com.r0adkll.slidr.model.SlidrListenerAdapter() {
            override fun onSlideClosed(): Boolean {
                activity?.onBackPressed()
                return true
            }
        }
        val builder = com.r0adkll.slidr.model.SlidrConfig.Builder()
        builder.position(com.r0adkll.slidr.model.SlidrPosition.LEFT)
        // The swipe only starts from drags that begin at the left edge.
        builder.edge(true)
        builder.listener(backClickListener)
        com.r0adkll.slidr.Slidr.replace(binding.swipeBackLayout, builder.build())
    }

    /**
     * Cancelling a dialog by tag is deliberately ignored.
     */
    override fun onCancelled(fragmentTag: String) {}

    /**
     * Lives as long as the fragment instance and is disposed only in onDestroy; RxJava disposes
     * anything added after that right away.
     */
    val disposables = CompositeDisposable()
    lateinit var recyclerViewAdapter: SearchResultAdapter

    /**
     * Two spans: rows of type search_result_grid_item take one span, so two sit side by side, and
     * every other type takes the full width. For example, a header followed by two results lays
     * out as one full row and then one shared row.
     */
    val layoutManager: GridLayoutManager = GridLayoutManager(context, 2).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (recyclerViewAdapter.getItemViewType(position) == R.id.search_result_grid_item) 1 else 2
        }
    }

    /**
     * Maps (host, path) of each hotel link URL to the base URL joined with the keyword at the same
     * index. Built in onCreate.
     */
    lateinit var linkMap: LinkedHashMap<Pair<String, String>, String>

    override fun onSelected(fragment: Fragment){
        // take(1) means each call reacts only to the first matching value. Each call adds its own
        // subscription.
        val observable = visible
            .filter(RefreshListener(2, KindFilter(1)))
            .take(1L)
        RxObservables.observeOnMain(observable)
            .compose(bindToLifecycle())
            .subscribe(CaseConsumer(3, ActionFunction(this, 0, fragment as BaseFragment)))
            .addTo(disposables)
    }

    fun dismissLoading(){
        BindingAdapters.setVisible(binding.searchBar.root, false)
        // The safe call skips the call when safeCastAncestor returns null.
        KindedSupplier.safeCastAncestor(this, SearchBarHost::class)?.hideSearchBar()
    }

    fun setupSearchView() = with(binding.searchBar.searchView) {
        // Passing false shows the keyword without submitting it. clearFocus keeps the field from
        // taking focus when the screen opens.
        setQuery(searchCondition.keyword, false)
        clearFocus()

        val textView = SearchViewUtils.getTextView(this)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.search_result_header_text_size)
        )

        // The !! and the non-null ImageView type throw if the search view's layout lacks these
        // ids.
        val searchEditFrame = findViewById<View>(R.id.search_edit_frame)!!
        searchEditFrame.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_gray_2))

        val closeButton: ImageView = findViewById(R.id.search_close_btn)!!
        closeButton.isEnabled = false
    }

    /**
     * Set in onCreate and replaced when a new sort is chosen. Loading more pages and refreshing
     * both read it.
     */
    lateinit var searchCondition: SearchCondition

    // 次のページを読み込む
    override fun handle() {
        val model = viewModel
        val condition = searchCondition
        // The processing flag is set before the request goes out. The next page is pageNumber + 1,
        // so after page 2 this asks for page 3, sized by pageSize.
        model.isProcessing.accept(true)
        val page = model.pageNumber + 1
        val limit = model.pageSize
        val s4UserId = model.userId
        model.lastCondition = condition
        val repository = model.searchRepository
        // The subscription belongs to repository.disposables, not to the fragment, so destroying
        // this fragment does not dispose it.
        repository.searchApi.search(condition, page, limit, s4UserId)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map(app.favorite.OneStopMapper(6, PageResultFactory(page)))
            .subscribe(app.callbacks4.CallbackConsumerA(7, actions.ActionHandlerAdapter(2, repository.dispatcher)))
            .addTo(repository.disposables)
    }
    /* 前の画面へ戻る */
    override fun onCancelled() {
        // Pops asynchronously; on an empty back stack it does nothing.
        parentFragmentManager.popBackStack()
    }

    /* 新しい検索条件で検索 */
    override fun onSearchSubmitted(searchCondition: SearchCondition) {
        // Only the keyword comes from the text now in the search view; all other fields come from
        // the passed condition. The result opens as a new screen instead of re-running the search
        // here.
        val newSearchCondition = searchCondition
            .copy(keyword = binding.searchBar.searchView.query.toString())
            .formatKeyword()
        navigateToSearch(newSearchCondition)
    }

    override fun onChoiceMade(fragmentTag: String, result: SingleChoiceDialog.ChoiceResult) {
        // Only the sort dialog's tag is handled, and only a positive choice. Other tags and other
        // answers leave the condition unchanged.
        when { fragmentTag == "SORT_ITEM_SELECT_DIALOG" -> {
                if (result.choice == DialogUtils.FragmentResult.POSITIVE) {
                    searchCondition = searchCondition.copy(
                        sort = SearchSortOrder.values()[result.position]
                    )
                    viewModel.search(searchCondition)
                }
            }
        }
    }

    override fun onItemToggled(itemId: Long, isFavorite: Boolean) {
        // Without an app token, the login screen opens and the toggle is dropped.
        if (!Preference.hasAppToken) {
            startActivity(Intent(context, LoginActivity::class.java), null)
            return
        }
        val model = viewModel
        // A toggle for an id already listed by processingFavoriteIds is ignored. Adding is
        // tracked; removing is not.
        if (!processingFavoriteIds(model.favoriteState).contains(itemId)) {
            val favoriteRepository = model.favoriteRepository
            if (isFavorite) {
                favoriteRepository.addFavorite(itemId)
                model.favoriteTracker.trackAddFavorite(itemId)
            } else {
                favoriteRepository.removeFavorite(itemId)
            }
        }
    }

    override fun onSign(result :Int) {
        // A null result from toBoolean makes the whole method do nothing.
        val signState = SignListener.SignBoxer.toBoolean(result)

        signState?.run {
            val signVisible = this
            BindingAdapters.setVisible(binding.searchBar.root, signVisible)
            (KindedSupplier.safeCastAncestor(this@SearchResultFragment,
                    SignListener::class)
                )?.onSign(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so the injected fields are set before the rest of onCreate or any
        // later callback uses them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Default used when there are no arguments.
        searchCondition = SearchCondition()
        arguments?.run {
            searchCondition =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("searchedCondition", SearchCondition::class.java)
                } else {
                    getSerializable("searchedCondition")
                } as? SearchCondition ?: SearchCondition()
        }

        // Trailing slashes are trimmed before parsing, so "…/a/" and "…/a" give the same path key.
        val linkUrls: List<Uri> = resources.getStringArray(R.array.hotel_link_urls_android)
            .map { url -> Uri.parse(url.trimEnd('/')) }

        val keywords =
            resources.getStringArray(R.array.linked_amenities_keyword).map { key ->
                getString(R.string.digital_hotel_link_base_url) + key
            }

        // zip pairs entries by index and stops at the shorter array, so extra entries in either
        // array are dropped.
        val ids = linkUrls.zip(keywords)

        // pairの意味:(digitalHotelDomain, digitalHotelPath)
        linkMap =
            ids.associateByTo(linkedMapOf(),
                {
                    // A missing host or path becomes "", so URLs without one still get an entry.
                    Pair(
                        it.first.host ?: "",
                        it.first.path ?: "")
                }, { it.second }
            )

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. The fragment is set as lifecycleOwner so
        // bound LiveData values update the views.
        DataBindingUtil.inflate<FragmentSearchResultBinding>(inflater, R.layout.fragment_search_result, container, false)
            .also { binding = it }
            .apply { lifecycleOwner = this@SearchResultFragment }

        return with (binding) {
            (this).root
        }
    }
    override fun onDestroy(){
        super.onDestroy()
        // Ends every subscription added in any onViewCreated of this instance.
        disposables.dispose()
    }
    override fun onChoiceChanged(itemPosition: Int, fragmentTag: String){}

    override fun onDestroyView() {
        super.onDestroyView()
        // The grid's layout manager outlives the view: the list it leaves lets it go, so the view made
        // again when the user comes back to this screen can take it.
        binding.recyclerView.layoutManager = null
        // The search bar is hidden here, and dismissLoading hides it again and also asks the host
        // to hide its own bar.
        BindingAdapters.setVisible(binding.searchBar.root, false)
        dismissLoading()
    }
}

/**
 * Pull-to-refresh on the result list: the first page of the screen's condition is requested again
 * and dispatched like any page; the result handler ends the refreshing state when it arrives.
 */
class RefreshCallback(private val fragment: SearchResultFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val model = fragment.viewModel
        // Always asks for page 1 with the fragment's current condition. Unlike handle(), it
        // neither sets isProcessing nor records lastCondition.
        model.isRefreshing.accept(true)
        val repository = model.searchRepository
        // Like handle(), this is owned by repository.disposables, so the request outlives this
        // screen.
        repository.searchApi.search(fragment.searchCondition, 1, model.pageSize, model.userId)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map(app.favorite.OneStopMapper(6, PageResultFactory(1)))
            .subscribe(app.callbacks4.CallbackConsumerA(7, actions.ActionHandlerAdapter(2, repository.dispatcher)))
            .addTo(repository.disposables)
    }
}
