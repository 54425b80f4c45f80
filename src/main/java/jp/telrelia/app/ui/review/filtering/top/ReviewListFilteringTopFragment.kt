/*
 * Shows the top level of the filtering screen as a list of sections, whose adapter follows the
 * shared view model's condition map. It shares ReviewListFilterViewModel with the host activity
 * and asks it to show the up arrow. Adapter callbacks become either store actions or a pushed
 * definition fragment. Subscriptions made in onCreate last until onDestroy, while view references
 * are dropped in onDestroyView.
 */
package jp.telrelia.app.ui.review.filtering.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.collections2.CollectionJoiner
import app.databinding.RecyclerBinding
import app.dialog.BaseFragment
import app.extensions.showTitle
import app.filtering.FilteringEvent
import app.mapper.observeOnMain
import app.navigation.FilteringCondition
import app.navigation.FilteringConditionFragment
import app.reviewfilter.ReviewListFilterViewModel
import app.textstate.TextStates.TextValue
import app.reviewfilter.FilteringSectionAdapter
import app.shipping.TextStyle
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.R

class ReviewListFilteringTopFragment : BaseFragment(), TextStyle {

    private var binding: RecyclerBinding? = null

    private val viewModel: ReviewListFilterViewModel
            by activityViewModels()

    private val disposables = CompositeDisposable()

    /**
     * Receives this fragment as its TextStyle and shares the disposables container that onDestroy
     * disposes.
     */
    private val adapter = FilteringSectionAdapter(disposables, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: RecyclerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_list_filtering_top, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitle(R.string.review_list_filtering_label_title)
        
        // The host activity maps true to showing the up arrow.
        viewModel.refreshRequests.accept(true)
        
        binding?.recyclerView?.let {
            it.adapter = adapter
            // With no item animator, the list redraws without animation when a new condition map
            // arrives.
            it.setItemAnimator(null)
            ContextCompat.getDrawable(it.context, R.drawable.spacer_20)?.let { drawable ->
                val decoration = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(drawable)
                it.addItemDecoration(decoration)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than onViewCreated, so the adapter keeps getting condition
        // maps while the view is torn down and rebuilt on back navigation.
        viewModel
            .observeConditions()
            .subscribe(adapter.conditionObserver)
            .addTo(disposables)

        adapter.sections = viewModel.sections
    }

    override fun onFilterKeySelected(item: TextValue) {
        // A key with no parameter name does nothing. Otherwise an update carrying a null value for
        // that parameter is sent to the store on a computation thread, and the store's disposables
        // own that subscription.
        CollectionJoiner.toParameterName(item.key)?.let {
            val store = viewModel.conditionStore
            Single.just(app.repository.FilteringConditionAction.FilteringConditionUpdate(it, null))
                .subscribeOn(Schedulers.computation())
                .subscribe(store.actions::accept)
                .addTo(store.disposables)
        }
    }

    override fun showDefinitionDialog(item: TextValue) {
        (item.value as? FilteringCondition)?.let {
            // postValue lets the flag be set from any thread, and the new value is applied on the
            // main thread later.
            viewModel.isLoading.postValue(false)
            val f = FilteringConditionFragment()
            f.arguments = Bundle().apply {
                putSerializable("definition", it)
            }
            // Waits for the first true from visible, so the replace runs only once this fragment
            // is shown. bindUntilEvent and disposables cancel the wait if the fragment goes away
            // first.
            visible
                .filter { shown -> shown }
                .take(1)
                .observeOnMain()
                .compose(bindUntilEvent())
                .subscribe {
                    // The replace uses this fragment's own container id, so the definition
                    // fragment takes its place and back returns here.
                    parentFragmentManager.beginTransaction()
                        .replace(id, f)
                        .addToBackStack(null)
                        .commit()
                }
                .addTo(disposables)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here and the recycler view no longer
        // holds it.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
