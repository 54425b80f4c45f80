/*
 * Runs the keyword entry screen for search. It has a search bar, a list of saved search history,
 * and a suggestion list that is fetched 800 ms after typing stops; the first query value and
 * repeated queries are skipped. onViewCreated wires every stream and listener into one
 * CompositeDisposable, and onDestroyView clears it. History is read in onResume and after a
 * deletion, pushed into the view model's histories relay, and drawn from there. Submitting text,
 * tapping a history row or tapping a suggestion builds a SearchCondition and hands a
 * SearchResultFragment to the activity. Screens opened inside the search replace the child
 * container on the first true from visible.
 */
package app.callbacks6

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.analytics3.SupershipDispatcher
import app.callbacks5.SignListener
import app.databinding.OrderListBinding
import app.dialog.ResultCallback
import androidx.core.view.isVisible
import app.mapper.observeOnMain as observeOnMainThread
import app.search.adapter.SearchConditionListViewItem
import app.search.adapter.SearchSuggestAdapter
import app.search.suggest.SearchSuggestSelectionItem
import app.teltevo.SearchItem
import app.search.ui.SearchResultFragment
import com.r0adkll.slidr.Slidr as SwipeBack
import com.r0adkll.slidr.model.SlidrListenerAdapter as SwipeBackCallback
import com.r0adkll.slidr.model.SlidrConfig as SwipeBackConfig
import com.r0adkll.slidr.model.SlidrPosition as SwipeEdge
import app.ui.searchhistory.SearchHistoryAdapter
import app.ui.searchhistory.SearchHistoryViewItem
import app.ui.searchhistory.SearchHistorySelectionItem as SearchHistorySelection
import app.util.KindedSupplier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition

/**
 * キーワード入力画面
 */
class SearchFragment(
    val isTopLevel: Boolean = true
) : InjectedHolderFragmentE(), ResultCallback,
    SearchConditionListener, SearchConditionListViewItem.SearchConditionPresenter, SignListener {

    /**
     * Selecting all has no effect on this screen.
     */
    override fun onSelectAllChanged(isSelect: Boolean) = Unit

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    @Inject
    lateinit var supershipDispatcher: SupershipDispatcher

    /**
     * Assigned in onCreateView; reading it earlier throws because the property is lateinit.
     */
    lateinit var binding: OrderListBinding
    /**
     * The owner lambda returns this fragment, so the view model is kept for this fragment and not
     * shared with a parent or the activity.
     */
    val viewModel: SearchKeywordViewModel by viewModels({ this })

    // Adapters
    lateinit var recyclerViewAdapter: SearchHistoryAdapter
    lateinit var searchSuggestAdapter: SearchSuggestAdapter
    /**
     * Holds the subscriptions made in onViewCreated and onSelected, which are all released in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept so that onDestroyView removes the exact instance it added to the parent manager; null
     * while no view exists.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onResume() {
        super.onResume()
        // getSearchHistory
        val historyUseCase = viewModel.historyUseCase
        // The read runs on the io scheduler, and a failure becomes an empty list. The subscription
        // belongs to the history use case's disposables rather than this fragment's, so clearing
        // the fragment's disposables in onDestroyView does not cancel it.
        historyUseCase.historyRepository.getAll()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { emptyList() }
            .map { histories -> histories.map(::SearchHistorySelection) }
            .subscribe(historyUseCase.histories::accept)
            .addTo(historyUseCase.disposables)
        // Send Analytics
        firebaseAnalyticsDispatcher.trackScreen(activity, OpenScreenType.FREE_WORD)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Passes this fragment to the layout binding as its order variable before any of the view
        // setup below.
        binding.setOrder(this@SearchFragment)

        // SearchView appearance
        val searchView = binding.searchBar.searchView
        // getDimension already returns pixels, so the size is set in pixel units. The !! throws if
        // the search view has no child with this id.
        searchView.findViewById<android.widget.TextView>(R.id.search_src_text)!!.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, searchView.resources.getDimension(R.dimen.normal_text))
        }
        // Makes the plate behind the query text transparent.
        searchView.findViewById<View>(R.id.search_plate)!!.apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        }
        // The view with this id must be an ImageView, or this cast throws.
        // The magnifier icon (the edit frame, a LinearLayout, cannot be cast).
        searchView.findViewById<View>(R.id.search_mag_icon).apply {
            (this as ImageView).isEnabled = false
        }

        // Any push or pop on the parent manager's back stack removes focus from the search field.
        backStackListener = FragmentManager.OnBackStackChangedListener { searchView.clearFocus() }
            .also { parentFragmentManager.addOnBackStackChangedListener(it) }

        // The bar's back button behaves exactly like the system back press.
        binding.searchBar.backButton.setOnClickListener { activity?.onBackPressed() }
        // Text changes and submits go through SearchQueryListener. It decides between this
        // screen's query stream and a map search child.
        binding.searchBar.searchView.setOnQueryTextListener(SearchQueryListener(this))
        // Tapping the area behind the lists closes the suggestions.
        binding.emptyLayout.setOnClickListener { hideSuggestions() }
        binding.actionButton.setOnClickListener(TaggedClickListener(this, 0))

        // Search History RecyclerView Setup
        recyclerViewAdapter = SearchHistoryAdapter(this@SearchFragment.requireContext())
        binding.orderList.apply {
            // The list size does not depend on its contents, so item changes do not trigger a
            // relayout of the RecyclerView itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = recyclerViewAdapter
        }

        // Search Suggest RecyclerView Setup
        searchSuggestAdapter = SearchSuggestAdapter(this@SearchFragment.requireContext())
        binding.suggestRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = searchSuggestAdapter
        }

        // 検索履歴の表示
        viewModel.historyList
            .compose(bindToLifecycle())
            .subscribe(ActionDispatcher(0, this@SearchFragment)::invoke)
            .addTo(disposables)

        // The histories this screen loads itself (as it opens, after a removal) show in the same list.
        viewModel.historyUseCase.histories.observeOnMainThread()
            .compose(bindToLifecycle())
            .subscribe { histories ->
                recyclerViewAdapter.apply { items = histories.map { SearchHistoryViewItem.SearchHistoryCellViewItem(it, this@SearchFragment) } }.notifyDataSetChanged()
                binding.setEmpty(histories.isNotEmpty())
                // Applies the binding change immediately instead of waiting for the next frame.
                binding.executePendingBindings()
            }
            .addTo(disposables)

        // サジェストの表示
        viewModel.queryInput
            .skip(1)
            .debounce(800, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe { query -> viewModel.requestSuggestions(query) }
            .addTo(disposables)

        // 検索履歴の表示切り替え
        viewModel.queryInput.observeOnMainThread()
            .filter { it.isEmpty() }
            .compose(bindToLifecycle())
            .subscribe { hideSuggestions() }
            .addTo(disposables)

        // サジェストの表示切り替え
        viewModel.run {
            // Each new word list is paired with the latest query, keyword, suggestion query id and
            // user id. withLatestFrom drops any word list that arrives before all four have
            // emitted at least once. The result nests as ((((words, input), check), queryId),
            // userId), which the destructuring below unpacks.
            wordList
                .withLatestFrom(queryInput)
                .withLatestFrom(keywordState)
                .withLatestFrom(suggestQueryIdState)
                .withLatestFrom(userIdState)
                .map { (withQueryId, suggestS4UesrId) ->
                    val (withCheckKeyword, suggestQueryId) = withQueryId
                    val (withInputKeyword, checkKeyword) = withCheckKeyword
                    val (keywords, inputKeyword) = withInputKeyword
                    // isEmptyKeyword reflects the input at the moment the words arrive. For
                    // example, words for "ab" that arrive after the field was cleared give true,
                    // and the logging subscriber below filters that result out.
                    SuggestionResult(keywords, inputKeyword.isEmpty(), checkKeyword, suggestQueryId, suggestS4UesrId)
                }
                .share()
        }.apply {
            // サジェスト結果を表示する
            observeOnMainThread()
                .compose(bindToLifecycle())
                .distinctUntilChanged()
                .subscribe(ResponseDispatcher(0, this@SearchFragment)::invoke)
                .addTo(disposables)

            // SuggestionResult is a data class, so an identical result is not logged again. The shown
            // suggestions are logged (Supership's impression) only when the input is non-empty and
            // checkKeyword has text, the text now in the search view.
            observeOnMainThread()
                .compose(bindToLifecycle())
                .distinctUntilChanged()
                .filter { !it.isEmptyKeyword }
                .filter { !it.checkKeyword.isNullOrEmpty() }
                .filter { ConditionHandler(0, this@SearchFragment)(it) as Boolean }
                .subscribe { app.callbacks5.ResultHandler(1, this@SearchFragment)(it) }
                .addTo(disposables)
        }

        // 左端スワイプで戻る
        val backCallback = object : SwipeBackCallback() {
            // Sliding the panel fully closed goes back, just like the back button.
            override fun onSlideClosed(): Boolean {
                activity?.onBackPressed()
                return true
            }
        }
        // Swipe-back is attached to emptyLayout and only reacts to drags that start at the left
        // edge.
        SwipeBack.replace(binding.emptyLayout, SwipeBackConfig.Builder().apply {
            position(SwipeEdge.LEFT)
            edge(true)
            listener(backCallback)
        }.build())

        // Focus is requested on the main thread after a 10 ms timer instead of directly in
        // onViewCreated. Because the timer sits in disposables, a view destroyed within those 10
        // ms never receives the call.
        Observable.timer(10, TimeUnit.MILLISECONDS)
            .observeOnMainThread()
            .subscribe { binding.searchBar.searchView.requestFocus() }
            .addTo(disposables)
    }

    /**
     * Each call adds its own one-shot subscription. It waits for the first true from visible, then
     * replaces search_table_wrap with next and adds that change to the child back stack.
     */
    override fun onSelected(next: Fragment) {
        visible
            .filter { it }
            .take(1L)
            .observeOnMainThread()
            .compose(bindToLifecycle())
            .subscribe { childFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.search_table_wrap, next).commit() }
            .addTo(disposables)
    }

    override fun onCancelled() {
        // Pops the most recent entry of the parent manager's back stack.
        parentFragmentManager.popBackStack()
    }

    /** Opens a screen of the search (the map search) in this screen's stack, under the search bar. */
    fun openFragment(fragment: Fragment) = onSelected(fragment)

    /** 検索条件で検索結果を表示 */
    override fun onSearchSubmitted(searchCondition: SearchCondition) {
        // The keyword always comes from the text in the search box, overriding the one inside the
        // condition, and formatKeyword runs on the copy.
        openSearchResult(
            searchCondition.copy(keyword = binding.searchBar.searchView.query.toString()).formatKeyword()
        )
    }

    /** Whether this screen is in front of the search's screens over home: no result screen lies over it. */
    fun isPanelOpen() = parentFragmentManager.fragments.lastOrNull { it is SearchFragment || it is SearchResultFragment } === this

    /** サジェストを非表示にする。 */
    fun hideSuggestions() {
        // Only hides the list; the adapter's items are left as they are.
        binding.suggestRecyclerView.visibility = View.GONE
    }

    /** 次画面ブリッジ */
    fun openSearchResult(searchCondition: SearchCondition) {
        // The box is updated to the keyword being searched. If the activity is not a ResultCallback, no
        // result screen opens.
        binding.searchBar.searchView.apply {
            clearFocus()
            // Passing false means the submit listener is not called again, which would otherwise
            // lead straight back into this method.
            setQuery(searchCondition.keyword, false)
        }

        SearchResultFragment().apply {
            // The condition travels as a Serializable under "searchedCondition", so
            // SearchCondition must be Serializable for this to compile.
            arguments = Bundle().apply { putSerializable("searchedCondition", searchCondition) }
        }.run {
            (this@SearchFragment.activity as? ResultCallback)?.onSelected(this)
        }
    }

    override fun onSign(e: Int) {
        // A value that toBoolean maps to null is ignored completely: the bar is unchanged and
        // nothing is forwarded.
        val isVisible = SignListener.SignBoxer.toBoolean(e) ?: return
        binding.searchBar.root.isVisible = isVisible

        // The same raw value is passed on through safeCastAncestor; the ?. skips the call when
        // that returns null.
        KindedSupplier.safeCastAncestor(this, SignListener::class)?.onSign(e)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The root is not attached to group here because the fragment manager attaches the
        // returned view itself.
        binding = OrderListBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed from parentFragmentManager, the same manager it was added to in onViewCreated.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        // Clearing disposes the current subscriptions and keeps the composite usable for the next view.
        disposables.clear()
    }

    /** 検索履歴削除 */
    override fun onItemClicked(item: SearchItem) {
        when (item) {
            is SearchHistorySelection -> {
                val historyUseCase = viewModel.historyUseCase
                val historyRepository = historyUseCase.historyRepository
                // Deletes on the io scheduler, then reloads every history so the list shows the
                // removal. The onErrorReturn comes after andThen, so a failure in either step
                // shows an empty list. Other item types are ignored.
                historyRepository.delete(item.id)
                    .subscribeOn(Schedulers.io())
                    .andThen(historyRepository.getAll())
                    .onErrorReturn { emptyList() }
                    .map { histories -> histories.map(::SearchHistorySelection) }
                    .subscribe(historyUseCase.histories::accept)
                    .addTo(historyUseCase.disposables)
            }
        }
    }

    /** 検索履歴選択・詳細ボタン */
    override fun onItemChevronClicked(item: SearchItem) {
        // A history row rebuilds every field it saved, passing regularServiceFlg as
        // regularServiceIds. A suggestion searches with its keyword alone. Any other item type
        // does nothing.
        when (item) {
            is SearchHistorySelection -> openSearchResult(
                    SearchCondition(keyword = item.keyword, categoryId = item.categoryId, categoryGroupId = item.categoryGroupId,
                            regionId = item.regionId, prefId = item.prefId,
                            shopId = item.shopId, priceRangeId = item.priceRangeId,
                            shippingTypeId = item.shippingTypeId, paymentId = item.paymentId,
                            onestopId = item.onestopId, delivSelectDateSettingId = item.delivSelectDateSettingId,
                            shippingMonthId = item.shippingMonthId, regularServiceIds = item.regularServiceFlg)
            )
            is SearchSuggestSelectionItem -> {
                with(item) {
                    // A click is reported only when suggestQueryId is non-empty, and a null
                    // keyword is sent as "".
                    if (suggestQueryId.isNotEmpty()) {
                        supershipDispatcher.logClickSuggestion(keyword ?: "", suggestQueryId, s4UserId, itemRank)
                    }
                }
                // The suggestions are closed before the result screen is requested.
                hideSuggestions()
                openSearchResult(
                    SearchCondition(
                        keyword = item.keyword)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes focus from the field whenever the screen is paused.
        binding.searchBar.searchView.clearFocus()
    }

    /**
     * Equality covers all five fields. A result that differs only in suggestion query id or user
     * id therefore counts as new for both distinctUntilChanged subscribers.
     */
    data class SuggestionResult(
            val keywords: List<String>,
            val isEmptyKeyword: Boolean,
            val checkKeyword: String,
            val suggestQueryId: String,
            val suggestS4UesrId: String
    )
}
