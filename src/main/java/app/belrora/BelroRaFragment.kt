/*
 * Hosts the review posting form in a list and gates whether it may proceed. onCreate joins the
 * form state, the own product item and the form view items into the adapter's items and starts the
 * review rule request. onViewCreated joins the form items, values and errors into one readiness
 * flag that drives both readyState and the binding. The view model is taken from the activity's
 * store, so the activity and its other fragments share it. Back presses go through confirmExit,
 * which finishes at once or shows a dialog whose result under "exiting_confirmation" finishes the
 * activity.
 */
package app.belrora

import app.analytics2.FirebaseAnalyticsDispatcher
import androidx.activity.addCallback as subscribeWith
import app.callbacks4.FormAdapter
import app.callbacks4.AnchorCallback
import app.callbacks4.ScreenItem
import app.dialog.ExitDialogFrag
import app.mapper.observeOnMain
import app.mapper.openIfHandled
import app.databinding.TopBarRecyclerBinding
import review.BelroRaViewModel
import review.ReviewFormStateCombiner
import review.ReviewFormValidityChecker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.review.ReviewRuleDescriptionInterface
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class BelroRaFragment : InjectableFragment(), AnchorCallback {
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    var binding: TopBarRecyclerBinding? = null
    /** Whether the form may go on to its confirmation (the post button's state). */
    val readyState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val disposables = CompositeDisposable()
    /**
     * The adapter lives as long as the fragment, not the view, so it is detached and its model
     * cleared in onDestroyView.
     */
    val adapter = FormAdapter(disposables, this)
    private val viewModelLazy = createViewModelLazy(
        BelroRaViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        // combineLatest emits only once every source has emitted. If the form items complete
        // without emitting, defaultIfEmpty supplies an empty list so a flag can still be computed.
        Observable.combineLatest(
            viewModel.formItems.defaultIfEmpty(kotlin.collections.emptyList()),
            viewModel.formValues,
            viewModel.formErrors,
            ReviewFormValidityChecker<Any, Any, Any, Boolean>()
        )
            .distinctUntilChanged()
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy {
                readyState.accept(it)
                binding?.setEnable(it)
            }
            .addTo(disposables)
        binding?.recyclerView?.apply {
            adapter = this@BelroRaFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // A null animator turns off item change animations when the whole list is replaced.
            itemAnimator = null
        }
        adapter.model = getViewModel()
    }

    override fun onAnchorChanged(anchor: ReviewRuleDescriptionInterface.AnchorData) {
        val context = context ?: return
        val url = anchor.href
        // If the link is handled elsewhere nothing more happens; otherwise it opens in the in-app
        // web view.
        if (context.openIfHandled(url)) {
            return
        }
        startActivity(WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.PlainUrlTarget(url, "")), null)
    }

    fun getViewModel(): BelroRaViewModel {
        return viewModelLazy.value
    }

    fun confirmExit() {
        // The result is true if any entry has a Selection key or a non-empty value. For example,
        // {text: ""} gives false, while {text: "a"} or any Selection entry gives true. A null map
        // also gives false.
        val empty = getViewModel().formValues.value?.any {
            (it.key is FormItemInterface.Selection) || (it.value.isNotEmpty())
        } ?: false

        // With no entered content the activity finishes without asking.
        if (!empty) {
            activity?.finishAfterTransition()
            return
        }
        context?.resources?.let {
            // The request key must match the one listened for in onCreate, or confirming the
            // dialog would not finish the activity.
            ExitDialogFrag
                .newInstance(
                    it,
                    "exiting_confirmation",
                    R.string.review_back_dialog_title,
                    R.string.review_back_dialog_message,
                    2131821440
                )
                .show(childFragmentManager, null)
        }
    }

    override fun onStart() {
        super.onStart()
        firebaseAnalyticsDispatcher.logScreen(activity, OpenScreenType.REVIEW_POSTING_FORM)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the callback stops when the fragment stops. While
        // it is active, back presses go to confirmExit instead of the default.
        activity?.onBackPressedDispatcher?.subscribeWith(this) {
            confirmExit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so a dialog result is still delivered after the fragment is
        // recreated.
        childFragmentManager
            .setFragmentResultListener("exiting_confirmation", this) { _, _ ->
                activity?.finishAfterTransition()
            }
        val viewModel = getViewModel()
        Observable.combineLatest(
            viewModel.formState,
            viewModel.ownProductItem.map { ScreenItem.ReviewProductItem(it) },
            viewModel.belroRaFormViewItems,
            ReviewFormStateCombiner<Any, Any, Any, List<ScreenItem>>()
        )
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy {
                adapter.items = it
            }
            .addTo(disposables)
        // Loading is raised before the rule request. The result is passed to the repository's
        // relay, and the subscription sits in the repository's disposables, so disposing this
        // fragment's set does not cancel it.
        viewModel.loading.accept(true)
        val repository = viewModel.repository
        repository.api.getReviewRule()
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .subscribe(repository.reviewRuleRelay::accept)
            .addTo(repository.disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created with attachToParent false, since the returned root is added by the fragment
        // framework. The view lifecycle owner stops binding updates when the view is destroyed.
        val binding = TopBarRecyclerBinding.inflate(inflater, container, false).apply {
            product = getViewModel()
            order = this@BelroRaFragment
            lifecycleOwner = viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the subscriptions from onCreate and onViewCreated that were added to this set.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the destroyed view from referencing the adapter, which
        // outlives it.
        binding?.recyclerView?.apply {
            adapter = null
        }
        binding = null
        adapter.model = null
    }
}
