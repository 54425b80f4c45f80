/*
 * Base fragment for search-condition screens. It inflates the list layout, sets up the
 * RecyclerView, and wires three view model streams to SearchUiUpdateAction, ActionHandler2 and
 * ResultHandler, each created with case 0 and this fragment as target. Subclasses supply
 * initialCondition and searchCondition. Subscriptions live in disposables and are cleared in
 * onDestroyView, so callbacks that touch binding stop together with the view.
 */
package app.callbacks6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LoadingListBinding
import app.mapper.gateWithBrake
import app.search.adapter.SearchConditionListAdapter
import app.search.adapter.SearchConditionListViewItem
import app.teltevo.RefineConditionItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId

abstract class BaseSearchFragment : InjectedHolderFragmentC(), SearchConditionListViewItem.SearchConditionPresenter {

    val viewModel: SearchConditionViewModel by viewModels()

    /**
     * Set in onCreateView and read by the case-0 callbacks in ActionHandler2 and ResultHandler, so
     * those callbacks must not fire before the view exists.
     */
    lateinit var binding: LoadingListBinding

    lateinit var recyclerViewAdapter: SearchConditionListAdapter

    /**
     * clear() rather than dispose() is used on it, so the same container still accepts
     * subscriptions when the view is recreated.
     */
    val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_condition, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, so it never holds a RecyclerView
        // from a destroyed view.
        recyclerViewAdapter = SearchConditionListAdapter(requireContext())
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
        }
        // take(1) means only the first items emission reaches SearchUiUpdateAction; later
        // emissions are ignored for this view.
        viewModel.items.compose(bindToLifecycle()).take(1)
            .subscribe(SearchUiUpdateAction(0, this)::invoke)
            .addTo(disposables)
        // Errors pass through gateWithBrake with the visible value before ActionHandler2 case 0
        // shows the dialog and hides the progress bar.
        viewModel.apiError.compose(bindToLifecycle()).gateWithBrake(visible)
            .subscribe(ActionHandler2(0, this)::invoke)
            .addTo(disposables)
        // Each loading Boolean toggles the progress bar through ResultHandler case 0.
        viewModel.loading.compose(bindToLifecycle())
            .subscribe(ResultHandler(0, this)::invoke)
            .addTo(disposables)
        // If initialCondition or its children is null, nothing is published; otherwise all
        // children are published with all = true.
        initialCondition?.children?.let { children ->
            viewModel.publishConditions(children, all = true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    abstract val initialCondition: RefineConditionItem?

    abstract val searchCondition: SearchCondition

    companion object {
        /**
         * The condition id and name become a SearchConditionId.
         */
        fun RefineConditionItem.toSearchConditionId() =
            SearchConditionId(conditionID, name)
    }
}
