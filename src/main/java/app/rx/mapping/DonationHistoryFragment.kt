/*
 * Shows the donation history as a paged, pull-to-refresh list whose data lives in a view model
 * owned by the parent fragment, and sends row actions to other screens or API calls. onCreate
 * subscribes to the view model's item stream and hands each new list to the adapter through
 * ResultHandler kind 0; it also reloads the first time the fragment becomes visible. onCreateView
 * inflates the binding, and onViewCreated wires refresh, dividers, scroll paging and header
 * gestures onto it. onDestroyView detaches the scroll listener and adapter from the view, and
 * onDestroy disposes the CompositeDisposable that the fragment and the adapter share.
 */
package app.rx.mapping

import android.app.ActivityOptions
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks5.HomeViewModel
import app.callbacks5.SignListener
import app.databinding.RecyclerRefreshBinding
import app.dialog.ChannelProvider
import app.dialog.FlingGestureListener as GestureListener
import app.donation.repository.DeliveryCancelConsumer
import app.donation.repository.DeliveryCancelMapper
import app.donation.repository.DeliveryStatusConsumer
import app.donation.repository.DeliveryStatusMapper
import app.donation.ui.DonationHistoryAdapter
import app.donation.ui.DonationHistoryBaseFragment
import donation.ui.DonationHistoryItem
import donation.ui.DonationHistoryPresenter
import app.mapper.AttachableScrollListener
import rxutil.applySchedulers
import app.mapper.openUrl
import app.util.findAncestor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.R
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.main.history.HistoryHelpActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class DonationHistoryFragment :
    app.donation.DonationBaseFragment(),
    DonationHistoryPresenter, ChannelProvider {
    /**
     * Left unset here; it must hold a value before setMenuVisibility(true) reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?., so calls
     * outside that window do nothing.
     */
    private var _binding: RecyclerRefreshBinding? = null

    /**
     * Stays null until onViewCreated builds it from the header's half trigger distance.
     */
    var gestureDetector: GestureDetectorCompat? = null

    /**
     * Lives from onCreate to onDestroy, not with the view, and is also handed to the adapter, so
     * anything the adapter adds to it is disposed in onDestroy too.
     */
    private val disposables = CompositeDisposable()

    private val lazyValue by lazy(FragmentLazyInitializer(this))

    /**
     * Created once per fragment and kept across view recreations; onDestroyView unhooks it from
     * the old RecyclerView.
     */
    val adapter = DonationHistoryAdapter(disposables, this)

    /**
     * One instance is reused across views: attached in onViewCreated and detached in
     * onDestroyView.
     */
    private val scrollListener = object : AttachableScrollListener() {
        override fun onLastVisiblePosition(position: Int) {
            // Load the next page once the last item is reached
            if (position == adapter.itemCount - 1) {
                historyViewModel.run {
                    // Needs more pages, an idle load and no pull refresh; `loading.value == false`
                    // treats an unset (null) value as busy, while a null refreshing counts as
                    // idle. For example, hasMore true with loading still null loads nothing.
                    if (hasMore.value == true && loading.value == false && refreshing.value != true) loadNextPage()
                }
            }
        }
    }

    /**
     * Scoped to the parent fragment, so fragments under the same parent share this instance and
     * its paging state; requireParentFragment throws if this fragment is not nested.
     */
    val historyViewModel: DonationHistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val homeViewModel: HomeViewModel by activityViewModels()

    /** The filter screen: closed with its conditions (OK), the list loads again under them. */
    val activityLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a cancel, leaves the list as it is.
        if (it.resultCode == android.app.Activity.RESULT_OK) reload()
    }

    /**
     * The nullable cast lets a null lookup result through as null.
     */
    override fun getChannel(): SignListener? = findAncestor(SignListener::class) as SignListener?

    /**
     * リロード
     */
    override fun reload() {
        // Shared by pull-to-refresh, an OK result from the filter screen and the first time the
        // fragment becomes visible.
        historyViewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.refreshLayout?.run {
            // The header gesture below uses half of this same distance.
            setDistanceToTriggerSync(resources.getInteger(R.integer.refresh_trigger_distance))
            setOnRefreshListener {
                reload()
            }
        }
        _binding?.recyclerView?.run {
            adapter = this@DonationHistoryFragment.adapter
            // With no animator, replacing the whole list in ResultHandler kind 0 redraws rows
            // without change animations.
            itemAnimator = null

            // The divider is added only when the drawable resolves; otherwise rows have no
            // separator.
            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.list_divider)
                ?.let { drawable ->
                    addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL).also {
                        it.setDrawable(drawable)
                    })
                }
            (this@DonationHistoryFragment.findAncestor(SignListener::class) as SignListener?)?.let { listener ->
                setOnScrollListener(listener)
            }
            // Paging checks start only after this call; detach() in onDestroyView undoes it.
            scrollListener.attachTo(this)
        }

        _binding?.headerLayout?.run {
            // refresh_trigger_distance / 2
            val distance = resources.getInteger(R.integer.refresh_trigger_distance) / 2
            // The fling listener gets the fragment as its callback target and half the refresh
            // distance as its threshold.
            gestureDetector = GestureDetectorCompat(context, GestureListener(distance, this@DonationHistoryFragment))
            setOnTouchListener(ParentTouchListener(this@DonationHistoryFragment))
        }
        // the footer's help link (寄附履歴について) opens the history's help
        view.findViewById<View>(R.id.history_help_button)?.setOnClickListener { openHelp() }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Logged each time the menu becomes visible, so coming back to this page logs the
            // screen again.
            firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.DONATION_HISTORY_TELRELIA)
        }
    }

    override fun openHelp() {
        // Returns without doing anything when the fragment is detached.
        val context = context ?: return
        val intent = Intent(context, HistoryHelpActivity::class.java)
        startActivity(
            intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity())
                .toBundle()
        )
    }

    /**
     * Header clicks on other-donation rows do nothing here.
     */
    override fun onHeaderClicked(item: DonationHistoryItem.OtherDonationHistoryItem) {

    }

    /**
     * 配送問い合わせをクリック
     */
    override fun onDeliveryClicked(item: DonationHistoryItem.TelreliaDonationHistoryItem) {
        val deliveryUrl = item.donationHistory.deliveryUrl
        // A null or empty delivery URL makes the click do nothing.
        if (!deliveryUrl.isNullOrEmpty()) {
            context?.openUrl(deliveryUrl)
        }
    }

    /**
     * 寄付情報を表示
     */
    override fun onOrderClicked(item: DonationHistoryItem.TelreliaDonationHistoryItem) {
        // The fragment's context is passed as a ContextWrapper to build the order page target for
        // this orderId.
        val context = context ?: return
        startActivity(
            WebViewActivity.createIntent(
                context,
                WebViewTarget.OrderTarget(context as ContextWrapper, null, orderId = item.donationHistory.orderId)
            ),
            null
        )
    }

    /**
     * Ticket rows open the same order web page as onOrderClicked, keyed by their orderId.
     */
    override fun onOrderDetailClicked(item: DonationHistoryItem.TicketDonationHistoryItem) {
        val context = context ?: return
        startActivity(
            WebViewActivity.createIntent(
                context,
                WebViewTarget.OrderTarget(context as ContextWrapper, null, orderId = item.donationHistory.orderId)
            ),
            null
        )
    }

    /**
     * 受け取ったのチェック状態を更新
     */
    override fun updateDeliveryStatus(
        item: DonationHistoryItem.TelreliaDonationHistoryItem,
        state: Boolean
    ) {
        val orderId = item.donationHistory.orderId
        // true sends receiveDelivery and false sends cancelReceived; without a session id either
        // branch sends nothing. isProcessing is raised before the request, and this method never
        // lowers it.
        if (state) {
            val viewModel = historyViewModel
            val sessionId = viewModel.sessionRepository.sessionId.value
            if (sessionId != null) {
                viewModel.isProcessing.accept(true)
                val repository = viewModel.repository
                val mapper = DeliveryStatusMapper(orderId, 0)
                val consumer = DeliveryStatusConsumer(0, repository.resultRelay)
                // There is no observeOn, so the mapper and consumer run on an io thread. The
                // subscription goes into the repository's disposables, so destroying the fragment
                // does not cancel it.
                repository.api.receiveDelivery(orderId, sessionId)
                    .subscribeOn(Schedulers.io())
                    .mapToApiResult()
                    .map { mapper(it) }
                    .subscribe { consumer(it) }
                    .addTo(repository.disposables)
            }
        } else {
            val viewModel = historyViewModel
            val sessionId = viewModel.sessionRepository.sessionId.value
            if (sessionId != null) {
                viewModel.isProcessing.accept(true)
                val repository = viewModel.repository
                val mapper = DeliveryCancelMapper(orderId)
                val consumer = DeliveryCancelConsumer(0, repository.resultRelay)
                repository.api.cancelReceived(orderId, sessionId)
                    .subscribeOn(Schedulers.io())
                    .mapToApiResult()
                    .map { mapper(it) }
                    .subscribe { consumer(it) }
                    .addTo(repository.disposables)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = RecyclerRefreshBinding.inflate(inflater, container, false)
        binding.run {
            viewModel = historyViewModel
            // The view's lifecycle owner makes the binding's observers stop when the view is
            // destroyed, even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            presenter = this@DonationHistoryFragment
        }
        // Kept so onViewCreated and onDestroyView can reach the views.
        _binding = binding
        return binding.root
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Runs in onAttach, which comes before onCreate, so whatever it sets is in place for the
        // later callbacks.
        jp.telrelia.app.StartInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows follow the history's paging state in the app store.
        historyViewModel.items
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { ResultHandler(0, this)(it) })
            .addTo(disposables)
        // filter plus take(1) reloads only the first time the fragment becomes visible; after
        // that, only a pull refresh or the filter screen reloads.
        visibilityChanges()
            .filter { it }
            .take(1)
            .applySchedulers()
            .compose(bindToLifecycle())
            .subscribeBy {
                reload()
            }.addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the CompositeDisposable disposes anything added to it afterwards straight
        // away.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollListener.detach()
        // The adapter outlives the view, so clearing it lets the old RecyclerView be released.
        _binding?.let { it.recyclerView.adapter = null }
        _binding = null
    }
}
