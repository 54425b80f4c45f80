/*
 * Shows the choices for one filtering definition as a list and applies taps to the activity's
 * shared view model. onCreate maps the view model's response relay through the definition into
 * present values, and it feeds the current conditions into the adapter. onViewCreated sets the
 * title, stops loading, and sets up the recycler view. A tap clears conditions, toggles a value,
 * or opens a deeper definition in a new fragment. Subscriptions live in one CompositeDisposable
 * that is disposed in onDestroy, while the binding is released in onDestroyView.
 */
package jp.telrelia.app.ui.review.filtering.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil as l_2

import app.dialog.BaseFragment

import com.google.android.gms.internal.firebase_ml.w1_2
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import databinding.FragmentReviewListFilteringSelectionBinding

import ext.setToolbarTitle

import filterdefinition.FilteringDefinition
import filterdefinition.KeyboardHandler

import filteringitem.FilteringItem
import filteringitem.FilteringItemAdapter
import filteringitem.OnFilteringItemClickListener

import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionItem
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivityViewModel

import resultstream.ResultStreams

class ReviewListFilteringSelectionFragment : BaseFragment(), KeyboardHandler, OnFilteringItemClickListener {
    /**
     * Set from the arguments by AutoBundle.bind in onCreate. If it is still null, the response
     * subscription is skipped and every tap is ignored.
     */
    @AutoBundleField(required = true)
    var definition: FilteringDefinition? = null

    private var binding: FragmentReviewListFilteringSelectionBinding? = null
    /**
     * Disposed only in onDestroy, not in onDestroyView, so the subscriptions last across view
     * recreation. The adapter shares this container.
     */
    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * activityViewModels lets every fragment opened for a deeper definition share one view model
     * and condition store.
     */
    private val viewModel: ReviewListFilteringActivityViewModel by activityViewModels()
    /**
     * Created once per fragment and reused when the view is recreated; this fragment is its click
     * listener.
     */
    private val adapter = FilteringItemAdapter(compositeDisposable, this)
    override fun hideKeyboard() {
        w1_2.g(parentFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before definition is read below, or the list subscription would never be made.
        AutoBundle.bind(this)

        // Without a context or a definition, no list data is subscribed to. The condition
        // subscription below still runs.
        this.context?.also { context ->
            this.definition?.also { definition ->
                viewModel.reviewListResponse
                    .map(xi.e_2(definition, viewModel, context))
                    .let { ResultStreams.presentValues(it) }
                    .let { gd.a_2.d(lifecycleTransformer().apply(it), yi.b_2(this)) }
                    .also { compositeDisposable.add(it) }
            }
        }

        // Subscribed in onCreate, so the adapter keeps receiving conditions while the view is
        // destroyed and recreated.
        viewModel.observeConditions()
                .subscribe(adapter.conditionConsumer)
            .also { compositeDisposable.add(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentReviewListFilteringSelectionBinding.inflate(
            inflater,
            container,
            false
        ).also {
            it.viewModel = viewModel
            it.lifecycleOwner = this.viewLifecycleOwner
            it.handler = this
            binding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to let the recycler view be
        // released.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title leaves the toolbar title unchanged.
        this.definition?.title(this.resources)?.also {
            setToolbarTitle(it)
        }

        // リロードの停止
        viewModel.loadingSubject.accept(false)

        // アダプターのセット
        binding?.recyclerView?.also { recyclerView ->
            recyclerView.setAdapter(adapter)

            // A null animator turns off item animations when rows update.
            recyclerView.setItemAnimator(null)

            // The separator is added only when the drawable resolves.
            ContextCompat.getDrawable(recyclerView.context, R.drawable.shape_separator_c6c6c8)?.also { drawable ->
                val itemDecoration = l_2(recyclerView.context).also { it.a = drawable }
                recyclerView.addItemDecoration(itemDecoration)
            }
        }
    }

    override fun onItemClicked(item: FilteringItem) {
        val definition = this.definition ?: return

        when (item) {
            is FilteringItem.Clear -> {
                // Writes only when at least one listed parameter currently has a value, so tapping
                // Clear with nothing selected leaves changedFlag alone. The null is written under
                // definition.parameterName().
                if (item.parameterNames.any { viewModel.getConditionValue(it) != null }) {
                    viewModel.conditionStore.updateCondition(
                        definition.parameterName(),
                        null
                    )
                    viewModel.changedFlag.k(true)
                }
            }
            is FilteringItem.Value -> {
                val name = definition.valueParameterName() ?: return
                // Works as a toggle: if the stored value equals the definition's value, takeIf
                // yields null and the condition is cleared; otherwise the value is stored. For
                // example, stored 3 and tapped 3 writes null. changedFlag is set in both cases.
                viewModel.conditionStore.updateCondition(
                    name,
                    definition.conditionValue()?.takeIf { it.value != viewModel.getConditionValue(name) }
                )
                viewModel.changedFlag.k(true)
            }
            is FilteringItem.Item -> {
                val condition = item.condition as? ReviewListFilteringConditionItem ?: return
                // Region and CategoryGroup always open a deeper level. Prefecture opens one only
                // under a Region definition, and Category only under a CategoryGroup, each
                // carrying the parent's value. Every other case gives null and is applied directly
                // below.
                val nextDefinition = when (condition) {
                    is ReviewListFilteringConditionItem.Region -> {
                        FilteringDefinition.Region(condition.value, condition.name)
                    }
                    is ReviewListFilteringConditionItem.Prefecture -> when (definition) {
                        is FilteringDefinition.Region -> FilteringDefinition.Prefecture(definition.value, condition.value, condition.name)
                        else -> null
                    }
                    is ReviewListFilteringConditionItem.CategoryGroup -> {
                        FilteringDefinition.CategoryGroup(condition.value, condition.name)
                    }
                    is ReviewListFilteringConditionItem.Category -> when (definition) {
                        is FilteringDefinition.CategoryGroup -> FilteringDefinition.SubCategory(definition.value, condition.value, condition.name)
                        else -> null
                    }
                    else -> null
                }
                if (nextDefinition != null) {
                    // The new fragment gets nextDefinition as its required argument and goes to a
                    // transaction on parentFragmentManager that targets fragmentContainer.
                    ReviewListFilteringSelectionFragmentAutoBundle.builder(
                        nextDefinition
                    )
                        .build()
                        .also {
                            parentFragmentManager
                                .let { manager ->
                                    manager.beginTransaction()
                                        .also { transaction ->
                                            transaction.e(R.id.fragmentContainer, it)
                                            transaction.c()
                                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                            transaction.g()
                                        }
                                }
                        }
                } else {
                    // Same toggle as Value: tapping the value already stored writes null.
                    // Otherwise the item is converted with createFrom and stored under its own
                    // parameter name.
                    viewModel.conditionStore.updateCondition(
                        condition.parameterName,
                        condition.takeIf { it.value != viewModel.getConditionValue(condition.parameterName) }?.let {
                            FilteringConditionMapValue.createFrom(it)
                        }
                    )
                    viewModel.changedFlag.k(true)
                }
            }
            else -> Unit
        }
    }
}
