/*
 * Shows the one-stop terms screen. onCreateView inflates a data binding tied to a fragment-scoped
 * terms view model. onViewCreated reads the latest terms response from the app store once and,
 * when it carries a URL, embeds a web view fragment whose page-loading and error relays are
 * observed on the main thread through bindToLifecycle. All of those subscriptions go into one
 * CompositeDisposable. onAttach takes the analytics dispatcher from the application component, so
 * it is set before onResume logs the screen.
 */
package app.onestop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks4.CallbackConsumerB
import app.callbacks4.MultiActionFunction
import app.callbacks5.ActionClickListener
import app.calendar.listeners.ActionConsumer
import app.databinding.CheckBoxFooterBinding
import app.dispatch.DispatchingCallback
import app.dispatch.FragmentActionHandler
import app.donation.ui.FormItemMapper
import app.donation.ui.ResultMapper
import app.dispatch.DispatchingCallback as ConditionPredicate
import app.mapper.RxObservables
import app.mapper.RxUtils
import app.onestop2.OneStopViewModel
import app.result.Result
import app.ui.click.ClickHandler
import app.util4.setActivityTitleResource
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.OneStopTermResponseInterface
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget
import app.dialog.BaseFragment as BaseViewFragment

public class OneStopTermFragment : BaseViewFragment() {
    public lateinit var binding: CheckBoxFooterBinding

    public lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Collects every subscription made in onViewCreated. It is disposed only in onDestroy, and
     * RxJava disposes at once anything added to it after that.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    val viewModel: OneStopTermViewModel by viewModels()

    protected val sharedViewModel: OneStopViewModel by activityViewModels()
    /**
     * Resolves the same OneStopViewModel instance as sharedViewModel, because both ask the
     * activity's store for the same class under the default key; this one is kept as a Lazy.
     */
    val parentViewModel: Lazy<OneStopViewModel> = activityViewModels()

    /**
     * A screen-open event is logged on every call to onResume, not only the first.
     */
    public override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.logScreenOpen(
            activity,
            OpenScreenType.ONESTOP_TERM,
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityTitleResource(jp.telrelia.app.R.string.onestop_term_title)
        // Reads the stream once through RxUtils.currentValue, and no later terms response is
        // observed here. With no value yet or a null payload, the web view is never set up, though
        // the click listeners below are still attached.
        val latest = RxUtils.currentValue(viewModel.appStore.oneStopTermResponses()) as Result<*, *>?
        (latest?.value as OneStopTermResponseInterface?)?.let {
            val url = it.url
            if (url != null) {
                // One instance per view creation: the transaction and both relay subscriptions
                // below all use this same fragment, so the page that is shown is the one whose
                // events are observed.
                val fragment: WebViewFragment = WebViewFragment.newInstance(
                    WebViewTarget.RankingTarget(url, ""),
                    false,
                    true,
                    true,
                )
                // Open the page once, on the first matching visibility change.
                RxObservables.observeOnMain(
                    visible.filter(
                        DispatchingCallback(
                            3,
                            ResultMapper(7),
                        ),
                    ).take(1L),
                ).compose(bindToLifecycle()).subscribe(
                    CallbackConsumerB(
                        7,
                        { _: Any? -> childFragmentManager.beginTransaction().replace(jp.telrelia.app.R.id.webViewContainer, fragment).commit() },
                    ),
                ).addTo(disposables)
                // Page events are handed to this fragment on the main thread. The subscription
                // lasts until the disposables are disposed in onDestroy.
                RxObservables.observeOnMain(
                    RxJavaBridge.toV2Observable(fragment.pageLoadingRelay).compose(bindToLifecycle()),
                ).subscribeBy(
                    onNext = FragmentActionHandler(7, this)::invoke,
                ).addTo(disposables)
                RxObservables.observeOnMain(
                    RxJavaBridge.toV2Observable(fragment.errorRelay).compose(bindToLifecycle()),
                ).filter(
                    ConditionPredicate(
                        2,
                        FormItemMapper(7),
                    ),
                ).subscribe(
                    ActionConsumer(
                        8,
                        MultiActionFunction(
                            12,
                            this,
                        ),
                    ),
                ).addTo(disposables)
            }
        }
        binding.layout.setOnClickListener(ActionClickListener(2, this))
        binding.button.setOnClickListener(ClickHandler(1, this))
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout's generated binding is cast to CheckBoxFooterBinding, so it must be that
        // type. attachToParent is false because the fragment manager adds the returned root
        // itself.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_term, container, false, null) as CheckBoxFooterBinding
        binding.setItem(viewModel)
        // With the view's lifecycle as owner, LiveData in the view model updates the bound views
        // only while this view exists, not for the fragment's longer lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    public override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /** Member injection from the app's component (this fragment has no Hilt base). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the application context is a Hilt generated component
        // manager whose component is DaggerTelreliaAppComponent. onAttach runs before onResume, so
        // the lateinit field is set by the time it is logged.
        firebaseAnalyticsDispatcher = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
            as jp.telrelia.app.DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
    }

    /** Hilt's view model factory: the terms' view model takes the one-stop store and the app store. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
