/*
 * Shows the "other" donation history list. The view model, scoped to the parent fragment, pushes
 * rows from listSource.items into the adapter. Reloads come from pull-to-refresh, the first
 * qualifying visibility, and detail-screen results, while the endless-scroll listener requests
 * further pages. binding exists only between onCreateView and onDestroyView, which is why view
 * access goes through binding?. disposables and the adapter live with the fragment rather than its
 * view, and are disposed in onDestroy.
 */
package app.donation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks5.HomeViewModel
import app.callbacks5.SignListener
import app.databinding.ListScreenBinding
import app.dialog.ChannelProvider
import app.dialog.FlingGestureListener
import app.donation.IndexedTransformer
import app.mapper.AttachableScrollListener
import app.mapper.observeOnMain
import app.util.safeCastAncestor
import donation.ui.DonationHistoryItem
import donation.ui.DonationHistoryPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity

class DonationHistoryOtherFragment : DonationHistoryBaseFragment(), DonationHistoryPresenter, ChannelProvider {

    /**
     * Filled by the injection in onAttach and read by setUserVisibleHint.
     */
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private var binding: ListScreenBinding? = null

    /**
     * Shared with the adapter and with DonationHistoryDispatcher's deferred reload. It is disposed
     * only in onDestroy, so subscriptions added here outlive any single view.
     */
    val disposables = CompositeDisposable()

    /**
     * Owned by the parent fragment, so other fragments under the same parent that request it this
     * way get the same instance.
     */
    val viewModel: OtherDonationHistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val sharedViewModel by activityViewModels<HomeViewModel>()

    val adapter = DonationHistoryAdapter(disposables, this)

    // Loads the next page once the last item is reached
    private val endlessScrollListener = object : AttachableScrollListener() {
        // Example: with 20 items, only position 19 can load. pagingAvailableRelay must be exactly
        // true and loading exactly false, so a null in either counts as not ready.
        override fun onLastVisiblePosition(position: Int) {
            if (position != adapter.itemCount - 1) {
                return
            }
            with(viewModel) {
                if (pagingAvailableRelay.value != true || loading.value != false || refreshing.value == true) {
                    return
                }
            }
            viewModel.loadNextPage()
        }
    }

    lateinit var detector: GestureDetectorCompat

    /**
     * Property initializers run during construction, which is early enough for
     * registerForActivityResult. Kind 0 is passed, but onActivityResult never reads kind.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DonationHistoryDispatcher(0, this))

    /**
     * Results from the detail screen go to DonationHistoryCompletable, which reloads on result
     * code 2.
     */
    val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DonationHistoryCompletable(this))

    override fun onItemClick(item: DonationHistoryItem.OtherDonationHistoryItem) {

        // Returns without launching when the fragment has no context.
        var context = context ?: return
        var item1 = item.donationHistory

        val intent = Intent(context, DonationHistoryOtherDetailActivity::class.java)
        // putExtra returns the same intent, so newArgs is that intent carrying the history under
        // the key "item".
        val newArgs = intent.putExtra("item", item1)
        detailLauncher.launch(newArgs)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onTicketItemClicked(item: DonationHistoryItem.TicketDonationHistoryItem) {

    }

    @Suppress("UNUSED_PARAMETER")
    override fun onTelreliaItemClicked(item: DonationHistoryItem.TelreliaDonationHistoryItem) {

    }

    @Suppress("UNUSED_PARAMETER")
    override fun onTelreliaItemChecked(item: DonationHistoryItem.TelreliaDonationHistoryItem, checked: Boolean) {

    }

    @Suppress("UNUSED_PARAMETER")
    override fun onTelreliaItemLongClicked(item: DonationHistoryItem.TelreliaDonationHistoryItem) {

    }

    override fun onCloseClicked() {

    }

    /**
     * When this returns non-null, onViewCreated passes it to the list's setOnScrollListener.
     */
    override fun getChannel(): SignListener? {
        return safeCastAncestor(SignListener::class)
    }

    override fun onRefresh() {
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding was set in onCreateView, so it is present here. The refresh distance uses the
        // same scale_data integer as the fling sensitivity below.
        binding?.swipeRefresh?.run {
            val value = resources.getInteger(R.integer.scale_data)
            setDistanceToTriggerSync(value)
            setOnRefreshListener { this@DonationHistoryOtherFragment.onRefresh() }
        }

        binding?.recyclerView?.run {
            adapter = this@DonationHistoryOtherFragment.adapter
            itemAnimator = null
            val drawable = ContextCompat.getDrawable(context, R.drawable.ico)
            // The divider is added only when the drawable resolves.
            if (drawable != null) {
                val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(drawable)
                addItemDecoration(dividerItemDecoration)
            }
            (getChannel())?.run {
                setOnScrollListener(this)
            }
            // Attached after the adapter is set, and detached again in onDestroyView.
            endlessScrollListener.attachTo(recyclerView = this)

            // Keeps the last items visible above the footer
            binding?.frameLayout1?.let { footer ->
                if (ViewCompat.isLaidOut(footer) && footer.isLayoutRequested.not()) {
                    setPadding(paddingLeft, paddingTop, paddingRight, footer.measuredHeight)
                } else {
                    footer.addOnLayoutChangeListener(BottomPaddingLayoutChangeListener(this))
                }
            }
        }

        // the header (frameLayout1), not the posting button inside it (frameLayout), whose taps it would take
        binding?.frameLayout1?.run {
            val scalePadding = resources.getInteger(R.integer.scale_data)
            // Integer division: a scale_data of 7 gives a sensitivity of 3.
            val sensitivity = scalePadding / 2
            val listener = FlingGestureListener(sensitivity, this@DonationHistoryOtherFragment)
            // detector is assigned before the touch listener that reads it is installed. If
            // frameLayout1 is absent, neither is set.
            detector = GestureDetectorCompat(context, listener)
            setOnTouchListener(GestureTouchListener(this@DonationHistoryOtherFragment))
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injection happens here, so injected fields can be used from onAttach onward.
        jp.telrelia.app.StartInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshes once, the first time a combinedVisible value passes IndexedTransformer(1).
        // Either bindToLifecycle or the disposal of disposables ends the subscription.
        combinedVisible
            .filter { IndexedTransformer(1)(it) as Boolean }
            .take(1)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy {
                onRefresh()
            }
            .addTo(disposables)
        // The rows follow the list's paging state in the app store.
        viewModel.listSource.items
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy { adapter.items = it }
            .addTo(disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ListScreenBinding>(
            inflater,
            R.layout.fragment_donation_history_other,
            container,
            false
        )
        // The layout receives the view model and this fragment. lifecycleOwner is the view's, so
        // its bindings stop with the view.
        binding.setHistory(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setDonation(this)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also disposes the adapter's subscriptions, because the adapter holds the same
        // CompositeDisposable. Once disposed, a CompositeDisposable disposes anything added to it
        // later at once.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooking the listener and the adapter means the fragment-lived adapter no longer refers
        // to the destroyed RecyclerView. Nulling binding makes later view work a no-op.
        endlessScrollListener.detach()
        this.binding?.recyclerView?.adapter = null
        this.binding = null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only becoming visible sends a screen event; hiding sends nothing.
        if (isVisibleToUser) {
            firebaseAnalyticsDispatcher.sendScreen(
                activity,
                OpenScreenType.DONATION_HISTORY_OTHER
            )
        }
    }
}
