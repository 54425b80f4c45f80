/*
 * Shows one level of the review-list filter as rows and turns a tapped row into either a deeper
 * page of this same fragment or a condition update sent to the shared view model's repository.
 * onCreate reads the page's FilteringCondition from the arguments, maps viewModel.responses
 * through ReviewListFilterMapper into rows for the adapter, and also feeds condition emissions to
 * the adapter. onItemSelected picks the outcome: a next-level definition pushes a new page once
 * this one is visible, and anything else dispatches a FilteringConditionUpdate and sets isLoading
 * to true. The conditions subscription sets isLoading back to false.
 */
package app.navigation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import app.callbacks.FilterConditionRow
import app.callbacks.FilterListener
import app.callbacks.FilterListenerAdapter
import app.databinding.RecyclerListBinding5
import app.dialog.BaseFragment
import app.util4.setActivityTitle
import app.mapper.observeOnMain
import app.repository.FilteringConditionAction.FilteringConditionUpdate
import app.reviewfilter.ReviewListFilterMapper
import app.reviewfilter.ReviewListFilterViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionItem

internal class FilteringConditionFragment : BaseFragment(), FilterListener {

    /**
     * Holds the subscriptions from onCreate and onItemSelected and is handed to the adapter. It is
     * disposed only in onDestroy, so these subscriptions outlive the view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private var binding: RecyclerListBinding5? = null

    // Shared with the hosting activity
    private val viewModel: ReviewListFilterViewModel by createViewModelLazy(
        ReviewListFilterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Created with this fragment as its FilterListener, so row taps arrive at onItemSelected.
     */
    val adapter = FilterListenerAdapter(disposables, this)

    /**
     * The level this page shows. When it is null, no row mapping is subscribed and onItemSelected
     * ignores every tap.
     */
    private var definition: FilteringCondition? = null

    /**
     * The suppression covers the untyped getSerializable call used below API 33.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        definition = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33 and later the typed overload is used. Below that, the as? cast gives
                // null for a value of another type.
                arguments.getSerializable(DEFINITION_KEY, FilteringCondition::class.java)
            } else {
                arguments.getSerializable(DEFINITION_KEY) as? FilteringCondition
            }
        }
        // Rows are mapped only when both a context and a definition exist, because the mapper
        // needs both.
        context?.let { context ->
            val definition = this.definition
            if (definition != null) {
                // Each responses emission becomes a row list that is delivered on the main thread.
                // It stops on either bindToLifecycle or disposing disposables.
                viewModel.responses
                    .map(ReviewListFilterMapper(definition, viewModel, context))
                    .observeOnMain()
                    .compose(bindToLifecycle())
                    .subscribeBy { this.bindModel(it) }
                    .addTo(disposables)
            }
        }
        // Condition emissions also go straight to the adapter's itemsConsumer, alongside the rows
        // from responses.
        viewModel.observeConditions()
            .subscribe(adapter.itemsConsumer)
            .addTo(disposables)
        // A choice's update has reached the conditions: its page shows them again.
        viewModel.observeConditions().subscribe { viewModel.isLoading.postValue(false) }.addTo(disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        definition?.let {
            // The activity title changes only when the definition yields a label.
            it.getLabel(resources)?.let { label ->
                setActivityTitle(label)
            }
        }
        viewModel.refreshRequests.accept(false)
        binding?.recyclerView?.let {
            it.adapter = adapter
            // With no animator, replaced rows show at once instead of animating.
            it.itemAnimator = null
            // The divider is added only if the drawable resolves.
            ContextCompat.getDrawable(it.context, jp.telrelia.app.R.drawable.list_item_divider)?.let { drawable ->
                DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(drawable)
                }.let { decoration ->
                    it.addItemDecoration(decoration)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field that outlives the view, so it is detached before the binding is
        // dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also cancels any page push still waiting for visibility.
        disposables.dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerListBinding5.inflate(inflater, container, false).apply {
            setListModel(viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            setOrderModel(this@FilteringConditionFragment)
        }.also {
            // Kept so onViewCreated, which runs after this, can reach the RecyclerView.
            binding = it
        }.root

    /** Shows the rows of this condition's page. */
    private fun bindModel(rows: List<FilterConditionRow>) {
        adapter.items = rows
    }

    /** Shows fragment in this one's place, as the top page does; back returns here. */
    private fun pushFragment(fragment: Fragment) {
        // Replaces the container this fragment occupies (its own id) and keeps this page on the
        // back stack.
        parentFragmentManager.beginTransaction()
            .replace(id, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onItemSelected(item: FilterConditionRow) {
        // Without a definition, no tap does anything.
        val definition = this.definition ?: return
        // Region opens a Prefecture page and CategoryGroup opens a CategoryGroup page. Prefecture
        // opens a Shop page only on a PrefectureCondition page, and Category opens a Category page
        // only on a CategoryGroupCondition page. Every other case yields null and falls through to
        // the update branch. A ConditionItem whose item is not a ReviewListFilteringConditionItem
        // does nothing.
        when (item) {
            is FilterConditionRow.ConditionItem -> (item.item as? ReviewListFilteringConditionItem)?.let { condition: ReviewListFilteringConditionItem ->
                when (condition) {
                    is ReviewListFilteringConditionItem.Region ->
                        FilteringCondition.PrefectureCondition(condition.value, condition.name)

                    is ReviewListFilteringConditionItem.Prefecture ->
                        (definition as? FilteringCondition.PrefectureCondition)?.let { definition ->
                            FilteringCondition.ShopCondition(definition.regionId, condition.value, condition.name)
                        }

                    is ReviewListFilteringConditionItem.CategoryGroup ->
                        FilteringCondition.CategoryGroupCondition(condition.value, condition.name)

                    is ReviewListFilteringConditionItem.Category ->
                        (definition as? FilteringCondition.CategoryGroupCondition)?.let { definition ->
                            FilteringCondition.CategoryCondition(definition.categoryGroupId, condition.value, condition.name)
                        }

                    else -> null
                }?.let { definition: FilteringCondition ->
                    // Drill down into the next condition level
                    FilteringConditionFragment().apply {
                        // The next page reads this definition in its onCreate. The push waits for
                        // the first true from visible and is dropped if the lifecycle ends first.
                        arguments = Bundle().apply {
                            putSerializable(DEFINITION_KEY, definition)
                        }
                    }.let { fragment ->
                        visible
                            .filter { it }
                            .take(1)
                            .observeOnMain()
                            .compose(bindToLifecycle())
                            .subscribe { pushFragment(fragment) }
                    }.addTo(disposables)
                } ?: run {
                    // This is a toggle. If the parameter currently holds "A", tapping "A" sends
                    // null to clear it, while tapping "B" sends B's value.
                    val value =
                        if (viewModel.getConditionValue(condition.parameterName) != condition.value) {
                            FilteringConditionMapValue.createFrom(condition)
                        } else {
                            null
                        }
                    // The dispatch runs on a computation thread and is tracked by the repository's
                    // disposables, not this fragment's, so it survives this page closing.
                    val repository = viewModel.repository
                    Single.just(FilteringConditionUpdate(condition.parameterName, value))
                        .subscribeOn(Schedulers.computation())
                        .subscribe { repository.dispatcher.dispatch(it) }
                        .addTo(repository.disposables)
                    // Loading shows until the conditions subscription posts false on the next
                    // conditions emission.
                    viewModel.isLoading.setValue(true)
                }
            }

            is FilterConditionRow.SelectAllItem ->
                definition.groupParameterName()?.let { parameterName ->
                    // Selecting the current value again clears it
                    val value = definition.toMapValue()?.takeIf {
                        // The same toggle applies to the group's own value: when it is already
                        // set, takeIf yields null and the update clears it. Without a
                        // groupParameterName, nothing happens.
                        viewModel.getConditionValue(parameterName) != it.value
                    }
                    val repository = viewModel.repository
                    Single.just(FilteringConditionUpdate(parameterName, value))
                        .subscribeOn(Schedulers.computation())
                        .subscribe { repository.dispatcher.dispatch(it) }
                        .addTo(repository.disposables)
                    viewModel.isLoading.setValue(true)
                }

            is FilterConditionRow.NoSelectionItem -> {
                // True when any of the row's parameters currently has a value.
                val value = item.parameterNames
                    .asSequence()
                    .any { viewModel.getConditionValue(it) != null }
                // Only then is the page's parameter cleared. A tap with nothing set sends nothing
                // and shows no loading.
                if (value) {
                    val repository = viewModel.repository
                    Single.just(FilteringConditionUpdate(definition.getParameterName(), null))
                        .subscribeOn(Schedulers.computation())
                        .subscribe { repository.dispatcher.dispatch(it) }
                        .addTo(repository.disposables)
                    viewModel.isLoading.setValue(true)
                }
            }
        }
    }
}

/**
 * Written by onItemSelected for the next page and read back in onCreate.
 */
private const val DEFINITION_KEY = "definition"
