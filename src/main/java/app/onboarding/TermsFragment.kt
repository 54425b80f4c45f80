/*
 * Shows the onboarding terms-of-use screen: it inflates toggle_base, builds a WebViewFragment for
 * the terms URL and wires Rx streams to the views. The agree row starts disabled, and the web
 * view's visible stream drives TermsToggleHandler, which sets the row's enabled state. Clicks on
 * the agree row are shared between AgreeClickAction and, through gate with the web view's
 * visibility, GatedClickAction. All subscriptions go into one CompositeDisposable that is cleared
 * when the view is destroyed, and each resume logs the screen to analytics.
 */
package app.onboarding

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics2.FirebaseAnalyticsDispatcher
import app.api.flow.ApiMapper
import app.callbacks5.ActionDispatcherB
import app.functions.SwitchLambdaConsumer
import app.callbacks6.ClickHandler as ActionClickListener
import app.handlers.AgreeClickAction
import app.handlers.GatedClickAction
import app.mapper.buildUrlWithParams
import app.mapper.gateWithBrake
import app.mapper.gate
import app.mapper.observeOnMain
import app.model.shipping.ZenneRoClickListener
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import app.databinding.ToggleBaseBinding
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget

class TermsFragment : InjectedFragment() {

    /**
     * Assigned in onCreateView; TermsToggleHandler and TermsColorRunnable read it, so they must
     * not run before then.
     */
    lateinit var binding: ToggleBaseBinding

    /**
     * Assigned only inside the context block of onCreateView, so it stays uninitialised when no
     * context is available.
     */
    lateinit var webViewFragment: WebViewFragment

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * clear() in onDestroyView disposes the subscriptions but keeps the container usable, so a
     * recreated view can add to it again.
     */
    private val disposables = CompositeDisposable()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        firebaseAnalyticsDispatcher.logScreen(
            requireActivity(),
            OpenScreenType.ONBOARDING_TERMS_OF_USE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.toggle_base,
            container,
            false
        )

        // Every subscription below, and the web view, is skipped when context is null.
        context?.let { host ->
            webViewFragment =
                WebViewFragment.newInstance(
                    WebViewTarget.BannerTarget(
                        url = host.buildUrlWithParams(R.string.url_terms_of_service, emptyMap()),
                        title = ""
                    ),
                    isNestedScrollEnabled = false,
                    isOpenExternalIgnore = true
                )

            // Only the first visible value accepted by the ApiMapper(3) predicate reaches
            // ActionDispatcherB, on the main thread; bindUntilEvent ends the stream with the
            // lifecycle.
            visible
                .filter(FilterCallback(0, ApiMapper(3)))
                .take(1)
                .observeOnMain()
                .compose(bindUntilEvent())
                .subscribe(ActionDispatcherB(4, this)::invoke)
                .addTo(disposables)

            // share() gives both subscribers below a single upstream click listener, because
            // RxBinding's clicks sets its own OnClickListener for each subscription and a second
            // one would replace the first.
            val titleClick: Observable<Unit> = binding.checkAgreeLayout.clicks().share()

            titleClick.subscribe(AgreeClickAction(4, binding))
                .addTo(disposables)

            titleClick.gate(webViewFragment.visible)
                .subscribe(GatedClickAction(3, binding))
                .addTo(disposables)

            webViewFragment.visible
                .subscribe(
                    SwitchLambdaConsumer(3, TermsToggleHandler(this, host as FragmentContextWrapper))
                )
                .addTo(disposables)

        }

        // Start disabled; TermsToggleHandler later sets the enabled state from the web view's
        // visibility.
        binding.checkAgreeLayout.isEnabled = false
        binding.actionButton.setOnClickListener(ActionClickListener(1, this))

        // Assignment replaces every existing paint flag with the underline flag alone.
        binding.titleView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        context?.let { host ->
            binding.bodyLayout.setOnClickListener(
                ZenneRoClickListener(this, 1, host as FragmentContextWrapper)
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
