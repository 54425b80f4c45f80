/*
 * Shows the selectable values for one filter category and writes the user's choice into the
 * activity-shared FilteringViewModel. onCreate reads the category from the arguments and
 * subscribes to the donation history mapped for that category. It also subscribes to the current
 * filtering conditions, which feed the adapter. onCreateView inflates the binding, and
 * onViewCreated sets the title and wires up the RecyclerView. Taps arrive through onItemSelected,
 * which toggles a value and sends an Update action to the condition store's relay.
 */
package app.filtering2

import app.callbacks.FilterConditionRow

import app.callbacks.FilterListener

import app.callbacks.FilterListenerAdapter


import app.util.KindedSupplier

import I8.ResultHandler

import app.functions.DonationHistoryLambda

import app.callbacks3.MapperAdapter

import app.functions.SwitchLambdaConsumer as SingleConsumerAdapter

import app.donationhistory.ActionDispatchInvokerSimple

import app.donationhistory.FilteringConditionAction

import app.ui.home.FragmentArgs

import app.mapper.RxObservables

import android.os.Build

import android.os.Bundle

import android.view.LayoutInflater

import android.view.View

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import androidx.fragment.app.createViewModelLazy

import androidx.recyclerview.widget.DividerItemDecoration

import io.reactivex.Single

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.rxkotlin.addTo

import io.reactivex.rxkotlin.subscribeBy

import io.reactivex.schedulers.Schedulers

import jp.telrelia.app.R

import jp.telrelia.app.model.filtering.FilteringConditionMapValue

import jp.telrelia.app.model.filtering.FilteringConditionParameterName

import app.dialog.BaseFragment

import app.databinding.RecyclerBinding3

import app.filtering.FilteringViewModel

class FilterListFragment : BaseFragment(), FilterListener {

    /**
     * Also handed to the adapter; everything added here is disposed once, in onDestroy.
     */
    private val disposables = CompositeDisposable()
    val adapter = FilterListenerAdapter(disposables, this)
    /**
     * Scoped to the activity's ViewModelStore, so filter state is shared with other fragments of
     * the same activity.
     */
    val viewModel: FilteringViewModel by createViewModelLazy(
        FilteringViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Set in onCreate from the arguments; while it is null, no title is set and item taps are
     * ignored.
     */
    private var definition: FilterConditionType? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so the destroyed view is not kept
     * alive.
     */
    private var binding: RecyclerBinding3? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        definition?.let {
            val resources = resources
            val title = it.getLabel(resources)
            if (title != null) {
                KindedSupplier.setActivityTitle(this, title)
            }
        }
        // Turns the loading relay off when the view appears; updateFilter raises loadingLiveData
        // again when it sends a change.
        viewModel.loading.accept(false)
        binding?.let {
            it.recyclerView?.let { rv ->
                rv.adapter = adapter
                rv.itemAnimator = null
                val icon = ContextCompat.getDrawable(rv.context, R.drawable.list_item_divider)
                // The divider is added only when the drawable resolves.
                if (icon != null) {
                    val divider = DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL)
                    divider.setDrawable(icon)
                    rv.addItemDecoration(divider)
                }
            }
        }
    }

    override fun onItemSelected(item: FilterConditionRow) {
        val definition = this.definition ?: return
        // SelectAllItem leaves the filter unchanged, and NoSelectionItem sends null for the whole
        // category.
        when (item) {
            is FilterConditionRow.ConditionItem -> {
                val conditionItem = item.item
                val key = conditionItem.parameterName
                // Tapping the value that is already active clears it. For example, if the current
                // value is X, tapping X gives null, while tapping Y gives a new map value built
                // from Y.
                val filterValue = if (viewModel.getFilterValue(key) == conditionItem.value) {
                    null
                } else {
                    FilteringConditionMapValue.createFrom(conditionItem)
                }
                updateFilter(key, filterValue)
            }
            is FilterConditionRow.NoSelectionItem -> updateFilter(definition.parameterName, null)
            is FilterConditionRow.SelectAllItem -> Unit
        }
    }

    /**
     * Skips clearing a filter that is already empty, so no reload starts. Otherwise the Update
     * action is emitted on the computation scheduler to the store's action relay. The subscription
     * joins the store's disposables, not the fragment's, so it is not disposed in this fragment's
     * onDestroy.
     */
    fun updateFilter(name: FilteringConditionParameterName, value: FilteringConditionMapValue?) {
        if (value != null || viewModel.getFilterValue(name) != null) {
            val store = viewModel.conditionStore
            Single.just(FilteringConditionAction.Update(name, value))
                .subscribeOn(Schedulers.computation())
                .subscribe(SingleConsumerAdapter(2, ActionDispatchInvokerSimple(0, store.actionRelay)))
                .addTo(store.disposables)
            // LiveData setValue must run on the main thread, so updateFilter has to be called from
            // it.
            viewModel.loadingLiveData.setValue(true)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args: Bundle? = arguments
        var definition: FilterConditionType? = null
        if (args != null) {
            // On API 33 and above the argument is read through FragmentArgs. Older versions use
            // getSerializable with a safe cast, which yields null for a missing or wrongly typed
            // value.
            val family: Int = Build.VERSION.SDK_INT
            definition = if (family >= 33) {
                FragmentArgs.getDefinition(args)
            } else {
                args.getSerializable("definition") as? FilterConditionType
            } as FilterConditionType?
        }
        this.definition = definition
        if (definition != null) {
            // Only with a category does the fragment follow the donation history, mapped for that
            // category. The subscription is bound to the lifecycle, and each emission goes to
            // ResultHandler.
            val mapped = viewModel.donationHistory.map(MapperAdapter(7, DonationHistoryLambda(8, definition)))
            RxObservables.transform(mapped).compose(bindToLifecycle())
                .subscribeBy(onNext = ResultHandler(6, this))
                .addTo(disposables)
        }
        // Runs even without a category, and lives until onDestroy, so it survives view recreation.
        viewModel.getFilteringConditions().subscribe(adapter.filterValuesSubscriber).addTo(disposables)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val binding = androidx.databinding.DataBindingUtil.inflate<RecyclerBinding3>(layoutInflater, R.layout.fragment_donation_history_telrelia_filtering_selection, viewGroup, false)
        // With the view lifecycle owner set, LiveData-backed bindings stop updating once the view
        // is destroyed.
        binding.setState(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setItem(this)
        this.binding = binding
        return binding.root
    }

    /**
     * After dispose, anything added to this CompositeDisposable is disposed at once, so it cannot
     * be reused.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unregisters the RecyclerView from the adapter, which is a fragment field and
        // outlives the view.
        binding?.let {
            it.recyclerView?.let { rv ->
                rv.adapter = null
            }
        }
        binding = null
    }

}
