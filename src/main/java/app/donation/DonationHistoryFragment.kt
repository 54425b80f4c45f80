/*
 * Hosts two child history screens in one container and switches between them by tag, keeping the
 * screen view model and each child's user-visible hint in line with which child is shown. On first
 * creation, onCreate adds both children with the main one shown, then wires Rx streams. Visibility
 * changes refresh the hints, resume or visible-main events reload the first donation page, sign-in
 * brings the main child forward, and other-history results switch to the other child. All
 * switching goes through updateChildVisibility. Subscriptions are disposed in onDestroy, while the
 * binding lives only as long as the view.
 */
package app.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.R
import app.callbacks5.HomeViewModel
import app.callbacks5.SignListener
import app.databinding.DialogBaseBinding
import app.donation.ui.DonationHistoryOtherFragment
import app.donation.ui.OtherDonationHistoryViewModel
import app.donation.ui.ToObservableMapper
import app.mapper.gateWithBrake
import com.gojuno.koptional.Optional
import app.mapper.observeOnMain as observeOnMainThread
import app.mapper.withLatestFiltered
import app.rx.mapping.DonationHistoryViewModel
import app.rx.mapping.DonationHistoryFragment as MainDonationHistoryFragment
import app.util.safeCastAncestor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class DonationHistoryFragment : DonationBaseFragment(), SignListener {

    val historyViewModel: DonationHistoryViewModel by viewModels()
    val otherHistoryViewModel: OtherDonationHistoryViewModel by viewModels()
    val donationHistoryViewModel: ScreenViewModel by viewModels()
    val sharedViewModel: HomeViewModel by activityViewModels()

    /**
     * Filled in onCreate and cleared only in onDestroy, so these subscriptions outlive view
     * recreation.
     */
    val disposables = CompositeDisposable()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: DialogBaseBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so the binding is already set here.
        binding?.okButton?.setOnClickListener { showHistory() }
    }

    /** Brings the Telrelia history forward again with its first page reloaded (the home summary's receive task). */
    fun refresh() {
        showHistory()
        historyViewModel.loadDonationPage(null)
    }

    fun showHistory() {
        updateChildVisibility(
            showMain = true,
            showOther = false
        )
    }

    fun updateChildVisibility(showMain: Boolean, showOther: Boolean) {
        // Both show and hide happen in one transaction, so there is no state where both children
        // or neither are shown.
        childFragmentManager.commit {
            val visibilityMap = listOf(
                ("donation_history_telrelia" to showMain),
                ("donation_history_other" to showOther)
            )

            for ((tag, shouldShow) in visibilityMap) {
                // Before the children are added, their tags are missing and the loop skips them.
                val fragment = childFragmentManager.findFragmentByTag(tag) ?: continue
                when {
                    shouldShow -> {
                        show(fragment)
                    }
                    else -> {
                        hide(fragment)
                    }
                }
            }
        }

        // take(1) pushes a single visibility value so the hints reflect the new show/hide state;
        // the continuous subscription from onCreate keeps running as well.
        val sub = visibilityChanges().take(1)
                .observeOnMainThread()
                .compose(bindToLifecycle())
                .subscribe {
                    updateChildFragmentUserVisibleHints(it)
                }
        sub.addTo(disposables)
    }

    // Publishes which child is shown and passes the parent's visibility on to the children.
    private fun updateChildFragmentUserVisibleHints(isVisible: Boolean) {
        for (tag in listOf("donation_history_telrelia", "donation_history_other")) {
            val fragment = childFragmentManager.findFragmentByTag(tag) ?: continue
            // isVisible is false for a hidden child, so it tells which of the two is currently
            // shown.
            val isChildVisible = fragment.isVisible
            val isMain = tag == "donation_history_telrelia"
            when {
                isMain -> {
                    // The main child's shown state is published twice; the relay feeds the reload
                    // trigger in onCreate.
                    donationHistoryViewModel.isLoading.value = isChildVisible
                    donationHistoryViewModel.isLoadingRelay.accept(isChildVisible)
                }
                tag == "donation_history_other" -> {
                    donationHistoryViewModel.isLoadingState.value = isChildVisible
                }
            }
            // A child counts as user-visible only when the parent is visible and that child is
            // shown. For example, with the parent visible and the other child hidden, the other
            // child gets false.
            fragment.setUserVisibleHint(isVisible && isChildVisible)
        }
    }

    override fun onSign(days: Int) {
        // Forwards to the nearest ancestor that implements SignListener; if none is found, the
        // call is skipped.
        safeCastAncestor(SignListener::class)?.onSign(days)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val s1 = visibilityChanges()
                .observeOnMainThread()
                .compose(bindToLifecycle())
                .subscribe { updateChildFragmentUserVisibleHints(it) }

        s1.addTo(disposables)

        val resumeEvents = lifecycleEvents
                .share()
                .filter { it == Lifecycle.Event.ON_RESUME }

        // Turns the user Optional into a signed-in flag, and distinctUntilChanged keeps only the
        // transitions.
        val signInChanges = (historyViewModel.appStoreAlias.user() as Observable<Any>)
                .map { (it as Optional<*>).toNullable() != null }
                .distinctUntilChanged()

        val reloadTriggers = resumeEvents.withLatestFiltered(signInChanges)

        // Two triggers are merged: resume events, and the parent becoming visible while the main
        // child is shown and the fragment is resumed. The 100 ms debounce collapses bursts, so a
        // resume and a visibility change 50 ms apart cause one page load.
        val ssub = Observable.merge(
                reloadTriggers,
                Observables.combineLatest(visibilityChanges(), donationHistoryViewModel.isLoadingRelay.hide())
                        .filter { (visible, mainShown) -> visible && mainShown }
                        .filter { isResumed }
        )
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOnMainThread()
                .compose(bindToLifecycle())
                .subscribeBy {
                    historyViewModel.loadDonationPage(null)
                }

        ssub.addTo(disposables)

        // On restore, the fragment manager brings back the tagged children itself; adding them
        // again would duplicate them.
        if (savedInstanceState == null) {
            val mainFragment = MainDonationHistoryFragment()
            val otherFragment = DonationHistoryOtherFragment()
            childFragmentManager.commit {
                add(R.id.dialog_content_container, mainFragment, "donation_history_telrelia")
                add(R.id.dialog_content_container, otherFragment, "donation_history_other")
                show(mainFragment)
                hide(otherFragment)
            }
        }

        // Only a transition to signed in, or a signed-in first value, brings the main child
        // forward.
        val sab = (historyViewModel.appStoreAlias.user() as Observable<Any>)
                .map { (it as Optional<*>).toNullable() != null }
                .distinctUntilChanged()
                .filter { it }
                .gateWithBrake(visibilityChanges())
                .observeOnMainThread()
                .compose(bindToLifecycle())

        sab.subscribeBy {
            showHistory()
        }.addTo(disposables)

        // Repeated equal results are dropped, and each remaining mapped item switches the
        // container to the other child.
        val ss = historyViewModel.appStoreAlias.otherDonationHistoryResults()
                .distinctUntilChanged()
                .flatMap { ToObservableMapper()(it) as Observable<Any> }
                .gateWithBrake(visibilityChanges())
                .observeOnMainThread()
                .compose(bindToLifecycle())

        ss.subscribeBy {
            updateChildVisibility(showMain = false, showOther = true)
        }.addTo(disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        val binding = DataBindingUtil.inflate<DialogBaseBinding>(
            inflater, R.layout.fragment_history, container, false
        )

        binding.state = donationHistoryViewModel
        binding.dialog = this
        // Tying bound observers to the view lifecycle stops them when the view is destroyed, even
        // though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal happens here rather than in onDestroyView, matching the subscriptions made in
        // onCreate.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }
}
