/*
 * Shows the settings tab from the fragment_setting layout, with the fragment bound in as its click
 * handler. onViewCreated injects dependencies and then wires Rx streams: an analytics event on the
 * first visible emission, refresh requests to viewModel.appStore on later visibility, a full
 * rebind on every stateRelay value, and a one-time web page. viewModel is lateinit and read in
 * onViewCreated, so it must be set before then. onResume and onPause feed visibilityRelay, and
 * onDestroyView drops all subscriptions.
 */
package app.ui.atokara

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.CardBinding
import app.functions.DeductionSummary
import app.functions.ListenerBinder
import jp.telrelia.app.StartInjection as FragmentUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget

import app.dialog.BaseFragment
class SettingsFragment : BaseFragment(), ListenerBinder {
    lateinit var viewModel: SettingsViewModel

    lateinit var binding: CardBinding

    /**
     * Starts false. Only the `true` values pushed by onResume matter downstream.
     */
    private val visibilityRelay = BehaviorRelay.createDefault(false)

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        binding.setContributionType(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection comes first because the analytics subscriber below reads
        // firebaseAnalyticsDispatcher, and it can fire as soon as it subscribes.
        FragmentUtils.inject(this@SettingsFragment)

        combinedVisible
            .compose(bindToLifecycle())
            .filter { it }
            .take(1)
            .subscribe {
                firebaseAnalyticsDispatcher.trackOpenScreen(activity, OpenScreenType.SETTING)
            }.addTo(disposables)

        // The first true from each source is skipped because the accept at the end of
        // onViewCreated already covers the first showing. For example, resume, pause, resume gives
        // visibilityRelay false, true, false, true, so only the second resume asks for a refresh.
        // A request is also dropped while loadingRelay holds true. loadingRelay starts false, so
        // withLatestFrom always has a value to pair with.
        combinedVisible
            .filter { it }
            .skip(1)
            .mergeWith(visibilityRelay.filter { it }.skip(1))
            .withLatestFrom(viewModel.loadingRelay)
            .filter { (_, isLoading) -> isLoading != true }
            .subscribe {
                viewModel.appStore.unitRelay().accept(Unit)
            }.addTo(disposables)

        viewModel.stateRelay
            .compose(bindToLifecycle())
            .subscribe {
                // Re-evaluates every binding expression against the fragment's current data.
                binding.invalidateAll()
            }.addTo(disposables)

        // Initial load, requested once each time the view is created.
        viewModel
            .appStore.unitRelay().accept(Unit)

        // The tab's page: the account page (ProfileTarget) in the card's container, added once the
        // tab is first in front (a signed-out user never gets there); its links open the account's
        // settings, and its logout link logs the user out.
        combinedVisible
            .filter { it }
            .take(1)
            .filter { childFragmentManager.findFragmentById(R.id.termsWebViewContainer) == null }
            .subscribe {
                childFragmentManager.beginTransaction()
                    .replace(R.id.termsWebViewContainer, WebViewFragment.newInstance(WebViewTarget.ProfileTarget(requireContext()), false))
                    .commit()
            }.addTo(disposables)
    }

    /**
     * Covers a tab shown again through hide/show transactions, which the take(1) stream above does
     * not report.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            firebaseAnalyticsDispatcher.trackOpenScreen(activity, OpenScreenType.SETTING)
        }
    }

    override fun onResume() {
        super.onResume()
        visibilityRelay.accept(true)
    }

    override fun onPause() {
        super.onPause()
        visibilityRelay.accept(false)
    }

    /**
     * clear rather than dispose keeps the container usable, so a recreated view can add new
     * subscriptions to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Only the Contribute state opens LoginActivity; every other state is ignored.
     */
    override fun setListener(cell: DeductionSummary.ReturnTaskState) {
        when (cell) {
            DeductionSummary.ReturnTaskState.Contribute -> startActivity(
                Intent(requireContext(), LoginActivity::class.java), null
            )
            else -> {}
        }
    }

    override fun onSign(i: Int) {

    }
}
