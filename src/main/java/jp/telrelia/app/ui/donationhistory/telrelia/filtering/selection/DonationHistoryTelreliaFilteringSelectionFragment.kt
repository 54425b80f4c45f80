/*
 * Shows the selectable values of one filtering condition as a list and writes the user's choice
 * into the view model shared with the host activity. In onCreate, response states are mapped into
 * selection items for the given definition and handed to a FilteringSelectionConsumer, while the
 * condition stream is fed to the adapter so it tracks the current selection. Taps return through
 * onItemClicked, which goes through updateCondition to write to the navigator. Subscriptions live
 * from onCreate to onDestroy, while the binding only lives between onCreateView and onDestroyView.
 */
package jp.telrelia.app.ui.donationhistory.telrelia.filtering.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil as l_2
import app.dialog.BaseFragment
import io.reactivex.plugins.RxJavaPlugins as u_2
import com.google.android.gms.internal.firebase_ml.w1_2
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import databinding.FragmentDonationHistorySatofullFilteringSelectionBinding
import filteringlist.FilteringItem
import filteringlist.FilteringItemAdapter
import filteringlist.FilteringItemListener
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivityViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import androidx.core.content.ContextCompat as c_2
import mapping.SelectionItemsMapper
import selection.FilteringDefinition
import selection.FilteringSelectionConsumer
import selection.FilteringSelectionListener
import subscriber.StreamSubscriber
import b6.FragmentResultUtils
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as q_2

public final class DonationHistoryTelreliaFilteringSelectionFragment : BaseFragment(), FilteringSelectionListener, FilteringItemListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentDonationHistorySatofullFilteringSelectionBinding? = null
    /**
     * Passed to the adapter as well as holding this fragment's subscriptions, so disposing it in
     * onDestroy also ends the adapter's subscriptions.
     */
    private val compositeDisposable: a_2 = a_2()

    /**
     * Filled by AutoBundle.bind in onCreate; although marked required, each use null-checks it and
     * skips its work when it is absent.
     */
    @AutoBundleField(required = true)
    public var definition: FilteringDefinition? = null

    /**
     * Created once per fragment with this fragment as its listener, so it outlives each view and
     * must be detached in onDestroyView.
     */
    private val adapter: FilteringItemAdapter = FilteringItemAdapter(compositeDisposable, this)
    /**
     * Activity-scoped, so condition changes made here are visible to every other user of the same
     * activity view model.
     */
    private val viewModel: DonationHistoryTelreliaFilteringActivityViewModel by activityViewModels()

    /**
     * Returns early only when clearing a condition that has no value, e.g. a null value for an
     * unset name. Any other call stores the value in the navigator, null included, and passes true
     * to loadingState.
     */
    private fun updateCondition(name: FilteringConditionParameterName, value: FilteringConditionMapValue?) {
        if (value == null && this.viewModel.getConditionValue(name) == null) {
            return
        }
        this.viewModel.navigator.put(name, value)
        this.viewModel.loadingState.k(true)
    }

    public override fun hideKeyboard() {
        w1_2.g(this.U0())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the definition is read below, since binding is what fills it.
        AutoBundle.bind(this)

        val definitionValue = this.definition
        // With no definition, no selection items are produced, but the condition subscription
        // below is still made.
        if (definitionValue != null) {
            // Response states are mapped by a SelectionItemsMapper built from this definition,
            // passed through streamBinder, and delivered to a FilteringSelectionConsumer that
            // holds this fragment.
            val destroySubscription = StreamSubscriber.subscribe(
                this.streamBinder.bind(
                  u_2.w(q_2(this.viewModel.responseState, SelectionItemsMapper(definitionValue)))
                ),
                FilteringSelectionConsumer(this)
            )
            this.compositeDisposable.add(destroySubscription)
        }

        val conditionSubscription = this.viewModel.conditionsStream().subscribe(this.adapter.conditionConsumer)
        this.compositeDisposable.add(conditionSubscription)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = FragmentDonationHistorySatofullFilteringSelectionBinding.inflate(
            inflater,
            container,
            false
        )

        dataBinding.viewModel = this.viewModel
        // Uses the view's lifecycle so bound observers stop when the view is destroyed, even
        // though the fragment may live on.
        dataBinding.lifecycleOwner = this.viewLifecycleOwner
        dataBinding.listener = this
        this.binding = dataBinding
        return dataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here rather than in onDestroyView because the subscriptions were made in
        // onCreate and must survive view recreation.
        this.compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the long-lived adapter from keeping a reference to the
        // destroyed RecyclerView.
        this.binding?.recyclerView?.setAdapter(null)
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A title is set only when a definition exists and its title lookup returns non-null.
        this.definition?.let { definitionValue ->
            definitionValue.title(this.resources)?.let { result ->
                FragmentResultUtils.setTitle(this, result)
            }
        }

        this.viewModel.loadingSubject.accept(false)

        this.binding?.recyclerView?.let { recyclerView ->
            recyclerView.setAdapter(this.adapter)
            recyclerView.setItemAnimator(null)
            // The separator is added only if the drawable resolves; otherwise the list is shown
            // without separators.
            c_2.b(
                recyclerView.getContext(),
                jp.telrelia.app.R.drawable.shape_separator_c6c6c8
            )?.let { drawable ->
                val separator = l_2(recyclerView.getContext())
                separator.a = drawable
                recyclerView.addItemDecoration(separator)
            }
        }
    }

    public override fun onItemClicked(item: FilteringItem) {
        // Clicks are ignored when there is no definition.
        val definitionValue = this.definition ?: return

        when (item) {
            is FilteringItem.Condition -> {
                val itemValue = item.conditionItem
                val parameterName = itemValue.parameterName
                // Selecting the value that is already set clears it
                val conditionValue = if (this.viewModel.getConditionValue(parameterName) != itemValue.value) {
                    FilteringConditionMapValue.createFrom(itemValue)
                } else {
                    null
                }
                // For example, tapping the item whose value is already set gives null here, and
                // since a value exists, updateCondition stores null and signals loading.
                this.updateCondition(parameterName, conditionValue)
            }
            is FilteringItem.Clear -> {
                // Clears the definition's own parameter; if nothing is set, updateCondition
                // returns without signalling loading.
                this.updateCondition(definitionValue.parameterName(), null)
            }
            is FilteringItem.Other -> {}
        }
    }
}
