/*
 * Hosts two child fragments, tagged review_list and review_own, in one container and switches
 * between them by attaching and detaching them; at first only review_own is attached. onCreate
 * routes each selection change through ConsumerAdapter and DispatchFunction and adds a one-shot
 * SearchActionHandler subscription. onCreateView binds the layout to the fragment-scoped
 * ReviewTabsViewModel. onViewCreated wires the banner listener and registers a
 * ReviewBannerObserver on the process lifecycle, and onDestroyView removes it. A sign value goes
 * to an ancestor listener first and may then toggle the banner.
 */
package app.review

import app.callbacks5.SignListener
import app.ui.ConsumerAdapter
import app.callbacks6.SwitchConsumerD
import app.databinding.BannerSpaceBinding
import app.callbacks6.SearchActionHandler
import app.api.flow.DispatchFunction
import app.mapper.RxObservables
import app.functions.ResultUnwrapper
import app.predicate.ReviewListFragment
import app.reviewhistory.ReviewHistoryFragment
import app.util.KindedSupplier
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ProcessLifecycleOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.view.BannerSpaceView

class ReviewTabsFragment : ReviewBaseFragment(), SignListener {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why callers use safe calls.
     */
    var binding: BannerSpaceBinding? = null
    /**
     * Collects the subscriptions made in onCreate and setReviewTabsVisible. After onDestroy
     * disposes it, anything added later is disposed at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Kept so that onDestroyView removes the same instance it registered.
     */
    private var bannerObserver: ReviewBannerObserver? = null

    /** Built on first use, since requireContext() throws until the fragment is attached. */
    private val progressHud by lazy { com.kaopiz.kprogresshud.KProgressHUD.create(requireContext()) }

    /** Shows the progress HUD while loading is reported and dismisses it otherwise. */
    fun handleShowProgressLoading(isShow: Boolean) = hud.wrapHud(progressHud).accept(isShow)

    /**
     * Resolves to this fragment, which supplies both the store and the factory for
     * reviewViewModel, so that view model lives as long as this fragment.
     */
    private val owner: Lazy<ReviewTabsFragment> = lazy(LazyThreadSafetyMode.NONE) { this }
    private val reviewViewModel: ReviewTabsViewModel by createViewModelLazy(ReviewTabsViewModel::class, {
        this.owner.value.viewModelStore
    }) {
        // A Fragment implements HasDefaultViewModelProviderFactory, so the owner's own factory is
        // used and the elvis branch only runs if the cast fails.
        val ownerValue = owner.value
        (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        this.defaultViewModelProviderFactory
    }

    /**
     * Scoped to the activity's store, so every fragment of that activity that asks this way shares
     * one instance, and ReviewBannerObserver reads its repository.
     */
    val sharedViewModel: BannerViewModel by createViewModelLazy(BannerViewModel::class, {
        this.requireActivity().viewModelStore
    }) { this.requireActivity().defaultViewModelProviderFactory }

    private val bannerListener = object : BannerSpaceView.EventListener {
        override fun onBannerUrlLoad(view: BannerSpaceView, webView: WebView, url: String) {
            // Nothing opens once the fragment is detached, because context is then null.
            val context = this@ReviewTabsFragment.context ?: return
            context.startActivity(WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.PlainUrlTarget(url, "")))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set binding at this point, so the safe call reaches the banner
        // view.
        this.binding?.bannerView?.eventListener = this.bannerListener
        val observer = ReviewBannerObserver(this)
        this.bannerObserver = observer
        // Registered on the process lifecycle, so the banner reloads whenever the whole app
        // returns to the foreground. If the process is already started, onStart is delivered as
        // soon as the observer is added.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    /** The selection flag DispatchFunction hands on: reapplies the children's visibility hints. */
    fun onFlagChanged(isSelected: Boolean) = updateChildFragmentUserVisibleHints(this, isSelected)

    /** The home summary's review cell (the user's own gifts reviewed of the year's) opens the user's own reviews. */
    fun handleExit() {
        // Detaches review_list and attaches review_own.
        this.setReviewTabsVisible(false, true)
    }

    /**
     * Performs the same switch as handleExit.
     */
    fun showOwnReviews() {
        this.setReviewTabsVisible(false, true)
    }

    /**
     * first drives review_list and second drives review_own; true attaches and false detaches. A
     * tag with no fragment yet is skipped, and a single commit applies every change.
     */
    fun setReviewTabsVisible(first: Boolean, second: Boolean) {
        val transaction = this.childFragmentManager.beginTransaction()
        val entries: Array<Pair<String, Boolean>> = arrayOf(Pair("review_list", first), Pair("review_own", second))
        for (entry in listOf(*entries)) {
            val fragment = this.childFragmentManager.findFragmentByTag(entry.first)
            if (fragment != null) {
                if (entry.second) {
                    transaction.attach(fragment)
                } else {
                    transaction.detach(fragment)
                }
            }
        }
        // commit is asynchronous, so the children have not switched yet when the next line
        // subscribes.
        transaction.commit()
        // Takes one selection value on the main thread and hands it through SwitchConsumerD to a
        // ReviewUpdateHandler on this fragment. Given a Boolean, that handler recomputes the
        // children's hints and relays after the switch.
        RxObservables.observeOnMain(this.selectionChanges().take(1)).compose(bindToLifecycle())
            .subscribe(SwitchConsumerD(4, ReviewUpdateHandler(this)))
            .addTo(disposables)
    }

    override fun onSign(value: Int) {
        // The value first goes to whatever SignListener safeCastAncestor returns, if it returns
        // one.
        KindedSupplier.safeCastAncestor(this, SignListener::class)?.onSign(value)
        // A null from toBoolean leaves the banner flag unchanged, and a missing binding skips the
        // update.
        val showBanner = SignListener.SignBoxer.toBoolean(value)
        if (showBanner != null) {
            val binding = this.binding
            binding?.setShowBanner(showBanner)
            // Applies the new flag to the views now rather than on the next frame.
            binding?.executePendingBindings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each selection value is observed on the main thread, and both bindToLifecycle and
        // disposables can end this subscription.
        RxObservables.observeOnMain(this.selectionChanges()).compose(bindToLifecycle())
            .subscribe(
                ConsumerAdapter(
                    4,
                    DispatchFunction(
                        2,
                        this,
                    ) as (Any?) -> Any?,
                ),
            ).addTo(disposables)
        // Children are added only on a fresh create; after a restore, the fragment manager brings
        // them back under their tags, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            val listFragment = ReviewListFragment()
            val ownFragment = ReviewHistoryFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.review_root_container, listFragment, "review_list")
            transaction.add(R.id.review_root_container, ownFragment, "review_own")
            // Both children are added so their tags resolve later, but only review_own stays
            // attached.
            transaction.detach(listFragment)
            transaction.attach(ownFragment)
            transaction.commit()
        }

        // One-shot: the first selection value passing the filter goes to SearchActionHandler, then the
        // subscription stops.
        this.selectionChanges().filter { ResultUnwrapper(3)(it) as Boolean }.take(1).subscribeBy(onNext = { SearchActionHandler(4, this)(it) }).addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BannerSpaceBinding.inflate(inflater, container, false)
        binding.stateModel = this.reviewViewModel
        binding.actionHandler = this
        // Binding observation follows the view's lifecycle, which ends before the fragment's does.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // These subscriptions belong to the fragment rather than its view, so they end here and
        // not in onDestroyView.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the observer, so the process lifecycle stops holding this fragment once its
        // view is gone.
        this.bannerObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        this.bannerObserver = null
        // Releases the view hierarchy; later sign values then skip the banner update.
        this.binding = null
    }

    companion object {
        /**
         * For each child that exists, pushes its isVisible into the matching relay and sets its
         * hint to isSelected && isVisible. Example: with isSelected true, review_own shown and
         * review_list detached, ownVisibility and listVisibility receive true and false, the
         * review_own hint is true and the review_list hint is false.
         */
        fun updateChildFragmentUserVisibleHints(fragment: ReviewTabsFragment, isSelected: Boolean) {
            for (tag in listOf(*arrayOf<String>("review_list", "review_own"))) {
                val fragmentByTag = fragment.childFragmentManager.findFragmentByTag(tag)
                if (fragmentByTag != null) {
                    val isCurrentlyVisible = fragmentByTag.isVisible
                    val isListFragment = tag == "review_list"
                    if (isListFragment) {
                        fragment.reviewViewModel.listVisibility.accept(isCurrentlyVisible)
                    } else if (tag == "review_own") {
                        fragment.reviewViewModel.ownVisibility.accept(isCurrentlyVisible)
                    }
                    fragmentByTag.setUserVisibleHint(isSelected && isCurrentlyVisible)
                }
            }
        }
    }

}
