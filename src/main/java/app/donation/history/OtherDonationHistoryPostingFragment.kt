/*
 * Drives the screen for posting a donation history entry made elsewhere, showing its form as items
 * in a recycler view. In onCreate it registers listeners for the exit and deletion confirmations,
 * subscribes to the view model's state, item, error and validation streams, and starts a form
 * fetch on the IO scheduler whose result goes to the repository's dispatcher. The binding and
 * adapter are attached once the view exists and dropped in onDestroyView. Subscriptions share one
 * CompositeDisposable that is disposed only in onDestroy.
 */
package app.donation.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks2.ActionDispatcher
import app.callbacks2.ResultCallbackDispatcher
import app.callbacks4.AnchorCallback
import app.callbacks4.FormAdapter
import app.callbacks4.MultiActionFunction
import app.databinding.NavigationTopBarBinding
import app.dialog.ChoiceSheet
import app.dispatch.MappingFunction
import app.donation.IndexedFunction
import app.donation.IndexedMapper
import app.donation.ScreenEventHandler
import app.donation.ScreenStateHandler
import app.donation.ui.FormItemMapper
import app.functions.DialogResultHandler
import app.onestop5.OneStopViewModel
import app.mapper.gateWithBrake
import app.rx.mapping.DeletionResultHandler
import app.rx.mapping.ResultHandler
import app.mapper.observeOnMain
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.review.ReviewRuleDescriptionInterface

class OtherDonationHistoryPostingFragment : BundleSerializableCompat(), AnchorCallback {
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Scoped to the activity's ViewModelStore, so the same instance outlives this fragment and is
     * shared with anything else in that activity asking for this class.
     */
    val viewModel: OtherDonationHistoryPostingViewModel by createViewModelLazy(
        OtherDonationHistoryPostingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    val formViewModel: OneStopViewModel by createViewModelLazy(
        OneStopViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    var binding: NavigationTopBarBinding? = null

    private val disposables = CompositeDisposable()
    /**
     * Built with the fragment-wide disposables, so whatever the adapter adds to them lives until
     * onDestroy rather than until the view is destroyed.
     */
    val adapter: FormAdapter = FormAdapter(disposables, this)

    override fun onStart() {
        super.onStart()
        firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.DONATION_HISTORY_OTHER_POSTING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        // combineLatest emits only after all three relays have emitted at least once, then again
        // whenever any of them changes; the combiner reduces each latest triple to one Boolean.
        val edited = Observable.combineLatest(
            viewModel.itemsRelay,
            viewModel.valuesRelay,
            viewModel.validationErrorsRelay,
            CanSubmitCombiner<Any, Any, Any, Boolean>(viewModel)
        ).observeOnMain().compose(bindToLifecycle<Boolean>())
        edited.subscribeBy(onNext = { ResultCallbackDispatcher(5, this)(it) })
            .addTo(disposables)

        binding?.recyclerView?.apply {
            adapter = this@OtherDonationHistoryPostingFragment.adapter
            itemAnimator = null
        }

        // Cleared again in onDestroyView, so the adapter holds the view model only while a view
        // exists.
        adapter.viewModel = getViewModel()
    }

    override fun onAnchorChanged(data: ReviewRuleDescriptionInterface.AnchorData) {
    }

    @JvmName("currentViewModel")
    private fun getViewModel() = viewModel

    /**
     * Without unsaved changes the activity just finishes. With changes, the wording depends on
     * editingOrderId: null means a new entry and uses the exit button, any other value means an
     * existing one and uses the update button. The sheet's answer comes back under
     * "exiting_confirmation", which onCreate listens for.
     */
    fun handleExit() {
        if (getViewModel().hasUnsavedChanges()) {
            // When the fragment has no context, the method returns without showing the sheet or
            // finishing the activity.
            val resource = context?.resources ?: return
            val (titled, messaged, yesTitled) = when (getViewModel().editingOrderId) {
                null -> Triple(
                    R.string.TITLE_CONFIRMATION_CLOSE_WITHOUT_SAVE_NEW_DATA,
                    R.string.MESSAGE_CONFIRMATION_CLOSE_WITHOUT_SAVE_NEW_DATA,
                    R.string.button_exit,
                )

                else -> Triple(
                    R.string.TITLE_CONFIRMATION_CLOSE_WITHOUT_SAVE_UPDATE_DATA,
                    R.string.MESSAGE_CONFIRMATION_CLOSE_WITHOUT_SAVE_UPDATE_DATA,
                    R.string.button_update,
                )
            }
            ChoiceSheet.create(
                resource, "exiting_confirmation", titled, messaged, yesTitled
            ).show(parentFragmentManager, null)
            return
        } else {
            activity?.finishAfterTransition()
        }
    }

    /** The top bar's left (close) button. */
    fun onLeftNavigationButtonClick() = handleExit()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val activity = activity
        activity?.let {
            // Registered with this fragment as lifecycle owner, so the callback is active only
            // while the fragment is started and is removed when it is destroyed.
            val dispatcher = activity.onBackPressedDispatcher ?: return@let
            dispatcher.addCallback(this, onBackPressed = ActionDispatcher(9, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that results delivered after recreation still find a listener. The
        // keys must match the request keys the sheets are created with, such as
        // "exiting_confirmation" in handleExit.
        parentFragmentManager.setFragmentResultListener("exiting_confirmation", this, DialogResultHandler(2, this))
        parentFragmentManager.setFragmentResultListener("deletion_confirmation", this, DeletionResultHandler(this))

        val viewModel = getViewModel()

        // Pairs the latest state with the latest mapped item list. Nothing is emitted until both
        // relays have produced a value.
        Observable.combineLatest(
            viewModel.stateRelay,
            viewModel.itemsRelay.map(MappingFunction(8, FormItemMapper(8))),
            PostingItemsCombiner<Any, Any, List<Any?>>(viewModel)
        )
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { ResultHandler(5, this)(it) })
            .addTo(disposables)

        // This stream and the two below share one pipeline: gated by the negation of visible,
        // moved to the main thread, bound to the lifecycle, then passed to a handler built for
        // this fragment.
        viewModel.errorRelay.hide()
            .gateWithBrake(visible.map { !it })
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { MultiActionFunction(13, this)(it) })
            .addTo(disposables)

        // flatMap lets one validation error expand into any number of messages, including none.
        viewModel.validationErrorRelay.flatMap(ValidationMessageMapper()::invoke)
            .gateWithBrake(visible.map { !it })
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { ScreenStateHandler(6, this)(it) })
            .addTo(disposables)

        formViewModel.errors.hide()
            .gateWithBrake(visible.map { !it })
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { ScreenEventHandler(5, this)(it) })
            .addTo(disposables)

        viewModel.loadingRelay.accept(true)
        // Load the posting form and dispatch the resulting action
        val actionCreator = viewModel.repository
        // This subscription goes into the repository's disposables, not this fragment's, so
        // onDestroy does not cancel it.
        actionCreator.api.fetchForm()
            .subscribeOn(Schedulers.io())
            .map(IndexedFunction<Any, app.flux2.Action>(1, IndexedMapper(2)))
            .subscribe(actionCreator.dispatcher::dispatch)
            .addTo(actionCreator.disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself. The
        // binding is kept in a nullable field so that onViewCreated and onDestroyView can reach
        // it.
        return DataBindingUtil.inflate<NavigationTopBarBinding>(
            inflater,
            R.layout.fragment_donation_history_other_posting,
            container,
            false,
            null
        ).apply {
            setNavigationItem(getViewModel())
            // With the view's lifecycle owner, bound observers stop when the view is destroyed
            // rather than when the fragment is.
            lifecycleOwner = viewLifecycleOwner
            setNavigation(this@OtherDonationHistoryPostingFragment)
            binding = this
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here and not in onDestroyView, because the subscriptions made in onCreate must
        // survive view recreation.
        disposables.dispose()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView be released while the fragment-scoped
        // adapter lives on.
        binding?.recyclerView?.adapter = null
        binding = null
        adapter.viewModel = null
    }
}
