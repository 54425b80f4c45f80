/*
 * Shows the donation history's filter conditions as a list, and opens the choices page for the one
 * the user taps. The FilteringViewModel is shared with the activity, so the conditions and the
 * loading flag it holds outlive this fragment's view. onCreate subscribes the adapter to the
 * condition stream once for each fragment instance. onViewCreated only reattaches that same
 * adapter to each new list view. A tap on a condition puts a FilterListFragment in this fragment's
 * place on the back stack, so coming back rebuilds the view but not the subscription.
 */
package jp.telrelia.app.ui.donationhistory.telrelia.filtering.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.dialog.BaseFragment
import app.databinding.RecyclerListBinding3 as RecyclerListBinding
import app.filtering2.FilterConditionType
import app.filtering2.FilterListFragment
import app.filtering.FilteringViewModel
import app.callbacks.FilterListener
import filterlist.FilteringAdapter
import filterlist.FilteringItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import app.mapper.observeOnMain
import app.util.KindedSupplier

class DonationHistoryTelreliaFilteringTopFragment : BaseFragment(), FilterListener {
    var binding: RecyclerListBinding? = null
    val disposables = CompositeDisposable()
    /**
     * Built with the fragment and kept across view rebuilds. Its subscriptions go into
     * disposables, so they all end in onDestroy.
     */
    val adapter = FilteringAdapter(disposables, this)
    val viewModelProvider = activityViewModels<FilteringViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = androidx.databinding.DataBindingUtil.inflate<RecyclerListBinding>(
            inflater,
            R.layout.fragment_donation_history_telrelia_filtering_top,
            container,
            false,
        ).apply {
            this@DonationHistoryTelreliaFilteringTopFragment.binding = this
        }
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KindedSupplier.setActivityTitle(this, getString(R.string.donation_history_filter))
        // Runs on every view creation, including a return from the back stack, because
        // onDestroyView detached the adapter.
        binding?.listView?.apply {
            adapter = this@DonationHistoryTelreliaFilteringTopFragment.adapter
            itemAnimator = null
            // Without the drawable the whole method returns here, which leaves the list with its
            // adapter but no divider.
            val dividerDrawable = ContextCompat.getDrawable(this.context, R.drawable.list_divider) ?: return
            val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(dividerDrawable)
            addItemDecoration(divider)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, and detaching it keeps the destroyed RecyclerView from
        // staying tied to it.
        binding?.listView?.adapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the condition subscription and any page switch still waiting, since nothing is
        // disposed when only the view is destroyed.
        disposables.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading until the year's choices first come (FilteringViewModel clears it); once, not each
        // time the page comes back from a choices page, where no new answer is awaited.
        viewModelProvider.value.loading.accept(true)
        // Subscribed here rather than in onCreateView, so one subscription serves every view the
        // fragment gets.
        viewModelProvider.value.getFilteringConditions().subscribe(adapter.listener).addTo(disposables)
        viewModelProvider.value.filterConditions.let {
            adapter.items = it
        }
    }

    override fun onItemClick(item: FilteringItem.Entry) {
        // Entries whose kind is not a FilterConditionType are ignored.
        val conditionType = item.kind as? FilterConditionType ?: return
        viewModelProvider.value.loading.accept(false)
        val fragment = FilterListFragment()
        fragment.arguments = Bundle().apply {
            // The chosen condition type is passed to the new page under the "definition" key.
            putSerializable("definition", conditionType)
        }
        // Wait until the screen is active before switching to the detail list
        visible
            .filter { it }
            .take(1)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe {
                parentFragmentManager.beginTransaction()
                    .replace(id, fragment)
                    .addToBackStack(null)
                    .commit()
            }
            .addTo(disposables)
    }

    override fun onItemLongClick(item: FilteringItem.Entry) {}
}
