/*
 * Shows the product results for one search condition and lets the user refine, re-sort, refresh,
 * page and favorite them. The condition arrives through the fragment arguments and is bound in
 * onCreate; every new search goes back through the view model, whose response, refresh, loading
 * and error streams drive the list and the spinners. Sorting changes the condition in place and
 * searches again, while a new keyword or a removed chip replaces this screen with a fresh
 * instance. The app bar's visibility follows the search field's focus and the scroll direction,
 * and is also reported to parent listeners.
 */
package jp.telrelia.app.ui.search.result

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.search.list.SearchResultAdapter

import app.analytics2.FirebaseAnalyticsDispatcher

import backpress.ViewBackPressedRegistry

import backpressconfig.BackPressedConfig

import com.google.android.gms.internal.firebase_ml.w1_2
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import condition.ConditionChipItem
import condition.ConditionChipListener

import databinding.FragmentSearchResultBinding

import extension.findParentListener
import extension.setVisible

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.result.SearchSortOrder
import jp.telrelia.app.ui.common.DropDownDialogFragment
import jp.telrelia.app.ui.common.SimpleDialogFragment
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.util.Preference

import navigation.FragmentNavigator

import product.ProductListListener

import scroll.AppBarHideListener
import scroll.ScrollDirectionListener

import searchresult.BaseSearchResultFragment
import searchresult.SearchResultViewModel

import webpage.WebPage

class SearchResultFragment : BaseSearchResultFragment(),
    DropDownDialogFragment.Listener,
    ConditionChipListener,
    FragmentNavigator,
    ProductListListener,
    ScrollDirectionListener {

    /**
     * Required, so the fragment cannot be built without a condition; it is replaced when a new
     * sort order is chosen in deliverResult.
     */
    @AutoBundleField(required = true)
    lateinit var searchCondition: SearchCondition

    lateinit var viewModel: SearchResultViewModel

    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    lateinit var binding: FragmentSearchResultBinding
    lateinit var recyclerViewAdapter: SearchResultAdapter

    // Product cells take one of the two columns, every other row spans the full width
    private val layoutManager: GridLayoutManager = GridLayoutManager(context, 2)
        .also {
            // With two columns, product cells take one span so they sit two per row, and any other
            // view type takes both spans and fills the row.
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (recyclerViewAdapter.getItemViewType(position)) {
                        R.id.view_type_search_result_product_cell -> 1
                        else -> 2
                    }
                }
            }
        }
    private val compositeDisposable = CompositeDisposable()

    /**
     * Builds a new instance carrying the given condition, then asks the hosting activity, if it is
     * a FragmentNavigator, to pop the current entry and show the new one, so a refined search
     * replaces this screen rather than stacking on it.
     */
    fun openSearchResult(searchCondition: SearchCondition) {
        SearchResultFragmentAutoBundle.builder(searchCondition).build(SearchResultFragment())
            .also {
                (activity as? FragmentNavigator)?.popFragment()
                (activity as? FragmentNavigator)?.replaceFragment(it)
            }
    }

    /**
     * Injection runs before super.onCreate, and AutoBundle.bind then fills searchCondition from
     * the arguments before any view code reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dagger.android.support.AndroidSupportInjection.f(this)
        super.onCreate(savedInstanceState)
        AutoBundle.bind(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchResultBinding.inflate(
            inflater,
            container,
            false
        )
        // Exposes the fragment to the layout's binding expressions.
        binding.fragment = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Hides the app bar whenever the view goes away, and hideAppBar also tells any parent
     * AppBarHideListener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.appbarLayout.root.setVisible(false)
        hideAppBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The view model has to be set on the binding before executePendingBindings, so the
            // layout's first pass already sees it.
            viewModel = this@SearchResultFragment.viewModel

            executePendingBindings()
        }

        recyclerViewAdapter = SearchResultAdapter(
            requireContext(),
            this
        )

        with(binding.recyclerView) {
            layoutManager = this@SearchResultFragment.layoutManager
            adapter = recyclerViewAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        with(binding.recyclerView) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Request the next page once the list is scrolled to its end
                    if (!recyclerView.canScrollVertically(1)) {
                        onLoadMore()
                    }
                }
            })
            // Scroll direction changes are routed to onScrollDirectionChanged below.
            setOnScrollListener(this@SearchResultFragment)
        }

        binding.appbarLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // The app bar is shown only while the search field has focus.
        binding.appbarLayout.searchView.setOnQueryTextFocusChangeListener { _, focused ->
            binding.appbarLayout.root.setVisible(focused)
        }

        binding.sortButton.setOnClickListener {
            // Passes the current sort order's ordinal, so the dialog opens with that choice
            // already selected.
            DropDownDialogFragment.newInstance(
                SORT_ITEM_SELECT_DIALOG_TAG,
                searchCondition.sortOrder.ordinal
            ).show(childFragmentManager, SORT_ITEM_SELECT_DIALOG_TAG)
        }
        binding.scrollTopButton.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
        }
        binding.appbarLayout.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting reads the typed text in onSearchSubmit and opens a new result screen;
            // onQueryTextChange returns false, so ordinary typing is left to the SearchView.
            override fun onQueryTextSubmit(query: String?): Boolean {
                onSearchSubmit(searchCondition)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        with(binding.swipeRefreshLayout) {
            setDistanceToTriggerSync(resources.getInteger(R.integer.distance_from_swipe_to_refresh))
            setOnRefreshListener {
                // A pull to refresh reruns the search with the condition as it stands now,
                // including any sort change.
                viewModel.search(searchCondition)
            }
        }

        with(binding.appbarLayout.searchView) {
            r(searchCondition.keyword)
            // Drops the focus so the focus listener above keeps the app bar hidden when the screen
            // first appears.
            clearFocus()
            findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.search_bar_text_size)
            )
            findViewById<View>(R.id.search_plate).setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.transparent)
            )
            (findViewById<View>(R.id.search_close_btn) as ImageView).isEnabled = false
        }

        // combineLatest emits only once all three streams have emitted, and then again on any
        // change, keeping the refresh spinner and the adapter's loading flag in step with the
        // latest state.
        lifecycleBinder()
            .bind(
                Observables.combineLatest(
                    viewModel.searchResponse,
                    viewModel.isRefreshing,
                    viewModel.isLoadingMore
                )
            )
            .subscribeBy(onNext = { (_, isRefreshing, isLoadingMore) ->
                binding.swipeRefreshLayout.isRefreshing = isRefreshing
                recyclerViewAdapter.isLoadingMore = isLoadingMore
            })
            .addTo(compositeDisposable)

        lifecycleBinder()
            .bind(viewModel.searchResponse)
            .subscribeBy(onNext = { response ->
                recyclerViewAdapter.update(response)
            })
            .addTo(compositeDisposable)

        // On an API error only the refresh spinner is stopped; the list keeps whatever it last
        // showed.
        lifecycleBinder()
            .bind(viewModel.apiError)
            .subscribeBy(onNext = {
                binding.swipeRefreshLayout.isRefreshing = false
            })
            .addTo(compositeDisposable)

        // The first search runs only after all of the subscriptions above are in place.
        viewModel.search(searchCondition)

        // The callback's e() forwards to the activity's back handling; it is registered on the
        // content layout with priority 1 and enabled.
        object : w1_2() {
            override fun e() {
                activity?.onBackPressed()
            }

        }.also { callback ->

            ViewBackPressedRegistry.register(
                binding.contentLayout,
                BackPressedConfig().apply {
                    priority = 1
                    enable = true
                    onBackPressedCallback = callback
                }
            )
        }
    }

    /**
     * A logged-out user is sent to the login screen and nothing is toggled.
     */
    override fun onFavoriteClick(productId: Long, isFavorite: Boolean) {
        if (!Preference.isLoggedIn()) {
            startActivity(Intent(context, LoginActivity::class.java))
            return
        }

        // Skips the request while one is already pending for the same product, so repeated taps do
        // not send duplicate add or remove calls.
        if (!androidx.databinding.a_2.s(viewModel.favoriteRequestingIds).contains(productId)) {
            viewModel.apply {
                if (isFavorite) {
                    favoriteRepository.addFavorite(productId)
                } else {
                    favoriteRepository.removeFavorite(productId)
                }
            }
        }
    }

    /**
     * Only a positive choice in the sort dialog is applied; cancelling leaves the condition
     * unchanged.
     */
    override fun deliverResult(tag: String, result: DropDownDialogFragment.Result) {
        when (tag) {
            SORT_ITEM_SELECT_DIALOG_TAG -> {
                if (result.choice == SimpleDialogFragment.ButtonType.POSITIVE) {
                    // The chosen position indexes the declared SearchSortOrder constants; position
                    // 1, for example, picks the second constant, and the search then reruns with
                    // the new order.
                    searchCondition =
                        searchCondition.copy(sortOrder = SearchSortOrder.values()[result.position])
                    viewModel.search(searchCondition)
                }
            }
        }
    }

    /**
     * Marks loading as started, then requests the page after the current one; with currentPage 2,
     * page 3 is fetched.
     */
    override fun onLoadMore() {
        viewModel.isLoadingMore.accept(true)
        viewModel.searchRepository.searchProducts(searchCondition, viewModel.currentPage + 1)
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen-open event on every resume, not only the first time.
        firebaseAnalyticsDispatcher.sendOpenScreen(activity, OpenScreenType.SEARCH_RESULT)
    }

    override fun popFragment() {
        childFragmentManager.popBackStack()
    }

    /**
     * Each replacement inside the child container is added to the back stack, so popFragment can
     * go back to the previous one.
     */
    override fun replaceFragment(fragment: Fragment) {
        childFragmentManager.commit {
            addToBackStack(null)
            replace(R.id.fragment_container, fragment)
        }
    }

    override fun openProduct(productId: Long) {
        // Returns without doing anything when the fragment is detached and has no context.
        val context = context ?: return
        startActivity(Intent(WebViewActivity.IntentBuilder.createIntent(context, WebPage.Product(context, productId))))
    }

    override fun onScrollDirectionChanged(direction: Int) {
        // A null result means the app bar should stay as it is; otherwise it is shown or hidden
        // and the same direction is forwarded to a parent listener.
        ScrollDirectionListener.isAppBarVisible(direction)?.let {
            binding.appbarLayout.root.setVisible(it)
            findParentListener(ScrollDirectionListener::class)?.onScrollDirectionChanged(direction)
        }
    }

    override fun onConditionChipRemove(item: ConditionChipItem) {
        openSearchResult(
            when (val refineType = item.refineType) {
                null -> searchCondition.removeKeyword(item.keyword)
                else -> searchCondition.removeRefineCondition(refineType)
            }
        )
    }

    fun hideAppBar() {
        binding.appbarLayout.root.setVisible(false)
        findParentListener(AppBarHideListener::class)?.onHideAppBar()
    }

    /**
     * Keyword selection and removal trigger no action on this screen.
     */
    override fun onKeywordSelected(keyword: String) {
    }

    override fun onKeywordRemoved(keyword: String) {
    }

    override fun onSearchSubmit(searchCondition: SearchCondition) {
        // The keyword is taken from the search field's current text, not from the condition passed
        // in, and goes through formatKeyword before the new screen opens.
        openSearchResult(searchCondition.copy(
            keyword = binding.appbarLayout.searchView.query.toString()
        ).formatKeyword())
    }

    companion object {
        private const val SORT_ITEM_SELECT_DIALOG_TAG = "SORT_ITEM_SELECT_DIALOG"
    }
}
