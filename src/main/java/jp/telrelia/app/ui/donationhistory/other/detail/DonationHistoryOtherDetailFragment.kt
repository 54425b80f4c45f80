/*
 * Renders the donation record held in the activity's DonationHistoryViewModel as a one-row list
 * and reacts to a deletion confirmation sheet. Both view models are shared with the host activity.
 * The item the activity accepts therefore reaches this adapter, and a confirmed choice calls
 * loadOrder on the same OneStopViewModel the activity observes. Subscriptions live from onCreate
 * to onDestroy, while the view binding lives only between onCreateView and onDestroyView.
 */
package jp.telrelia.app.ui.donationhistory.other.detail

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.DonationHistoryDetailBinding
import app.donation.viewmodel.BaseDonationHistoryFragment
import app.donation.viewmodel.DonationHistoryViewModel
import app.ui.state.DonationHistoryOtherAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import app.onestop5.OneStopViewModel
import app.mapper.gateWithBrake
import app.mapper.observeOnMain

class DonationHistoryOtherDetailFragment : BaseDonationHistoryFragment() {

    @Inject lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view between them.
     */
    private var binding: DonationHistoryDetailBinding? = null

    private val disposables = CompositeDisposable()
    /**
     * The adapter lives as long as the fragment, longer than any view. That is why onDestroyView detaches it
     * from the RecyclerView.
     */
    val adapter = DonationHistoryOtherAdapter()

    private val detailViewModel: DonationHistoryViewModel by activityViewModels()
    private val viewModel: OneStopViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView runs before this, so binding is set here. With a null itemAnimator, list
        // updates appear without change animations.
        binding?.let {
            it.recyclerView.apply {
                adapter = this@DonationHistoryOtherDetailFragment.adapter
                itemAnimator = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        childFragmentManager.apply {
            // The key must match the one the confirmation sends.
            // Only the sheet's first choice (削除する) deletes; キャンセル (the second) and a dismissed sheet keep it.
            setFragmentResultListener("deletion_confirmation", this@DonationHistoryOtherDetailFragment) { _, result ->
                if (result.getBoolean("is_cancel") || result.getInt("index_of_choice") != 0) return@setFragmentResultListener
                // If no item has been accepted yet, value is null and the confirmation does
                // nothing.
                detailViewModel.listItems.value?.let { viewModel.loadOrder(it.orderId) }
            }
        }

        // Subscribed before any view exists; submitList fills the adapter, which keeps the list
        // until onViewCreated attaches it. Each new item replaces the whole list, so it never
        // holds more than one row.
        detailViewModel.listItems.map { listOf(it) }
            .observeOnMain().compose(bindToLifecycle()).subscribeBy(onNext = adapter::submitList).addTo(disposables)
        // OneStopViewModel errors reach handleThrowable only while activeObservable lets them
        // through, gated like the activity's streams.
        viewModel.errors.hide().gateWithBrake(activeObservable).observeOnMain()
            .compose(bindToLifecycle()).subscribeBy(onNext = ::handleThrowable).addTo(disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = androidx.databinding.DataBindingUtil.inflate<DonationHistoryDetailBinding>(inflater, jp.telrelia.app.R.layout.fragment_donation_history_other_detail, container, false)
        // Gives the layout's fragment variable this fragment.
        binding.fragment = this
        this.binding = binding

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposed here, not in onDestroyView, to match the onCreate subscriptions that outlive
        // any single view.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding?.let { binding ->
            binding.recyclerView.adapter = null
            this.binding = null
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.trackScreen(activity, OpenScreenType.DONATION_HISTORY_OTHER_DETAIL)
    }
}
