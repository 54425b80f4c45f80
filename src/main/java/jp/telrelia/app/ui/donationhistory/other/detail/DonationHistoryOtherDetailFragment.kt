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
     * Set in onCreateView and cleared in t0, so the fragment holds no view between them.
     */
    private var binding: DonationHistoryDetailBinding? = null

    private val disposables = CompositeDisposable()
    /**
     * The adapter lives as long as the fragment, longer than any view. That is why t0 detaches it
     * from the RecyclerView.
     */
    private val adapter = DonationHistoryOtherAdapter()

    private val detailViewModel: DonationHistoryViewModel by activityViewModels()
    private val viewModel: OneStopViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.recyclerView.apply {
                adapter = this@DonationHistoryOtherDetailFragment.adapter
                // No item animations play when the single item is submitted again.
                itemAnimator = null
            }
        }
    }

    override fun q0(savedInstanceState: Bundle?) {
        super.q0(savedInstanceState)

        X().apply {
            // The key must match the one the confirmation sends. The result bundle is forwarded
            // unchanged.
            setFragmentResultListener("deletion_confirmation", this@DonationHistoryOtherDetailFragment) { _, result ->
                viewModel.onDeletionConfirmed(result)
            }
        }

        // The single shared item is wrapped in a one-item list for submitList.
        detailViewModel.listItems.map { listOf(it) }
            .observeOnMain().compose(autoManagedObservableTransformer).subscribeBy(onNext = adapter::submitList).addTo(disposables)
        viewModel.errors.hide().gateWithBrake(activityResultRequests).observeOnMain()
            .compose(autoManagedObservableTransformer).subscribeBy(onNext = ::handleThrowable).addTo(disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DonationHistoryDetailBinding.inflate(inflater, container, false)
        binding.fragment = this
        this.binding = binding

        return binding.root
    }

    override fun s0() {
        super.s0()

        // A disposed CompositeDisposable disposes anything added later, so these disposables
        // cannot be reused after this point.
        disposables.dispose()
    }

    override fun t0() {
        super.t0()

        binding?.let { binding ->
            binding.recyclerView.adapter = null
            this.binding = null
        }
    }

    override fun A0() {
        super.A0()
        firebaseAnalyticsDispatcher.trackScreen(W(), OpenScreenType.DONATION_HISTORY_OTHER_DETAIL)
    }
}
