/*
 * Runs the loading step of the one-stop flow. When the stored card identity has a full name, it
 * sends a name-division request and shows a progress HUD while the loading relay is true. It
 * reports completion and API errors through dispatchers built on this fragment. Request results
 * reach the store by dispatch, and the view models turn the store's result streams back into
 * relays that the fragment subscribes to. The first successful order list response becomes the
 * donor list. Subscriptions added to the fragment's own disposables end in onDestroy.
 */
package onestop

import actions.ResultToAccountFunction
import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.callbacks3.CallbackDispatcher
import app.onestop.cardscan.OneStopCardScanFragment
import com.kaopiz.kprogresshud.KProgressHUD
import app.databinding.StepHeaderBinding as FragmentOneStopLoadingV2Binding
import app.dialog.DialogUtils
import app.progress.wrapHud
import app.callbacks6.ActionInvoker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import app.mapper.gate
import app.mapper.observeOnMain
import app.mapper.successValuesOf
import app.mapper.RxUtils
import app.result.Result
import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity
import app.onestop2.LoadingState
import app.onestop2.OneStopViewModel as OneStopLoadingState
import app.onestop2.IntResourceLabel as StepHeaderModel
import app.dialog.BaseFragment

class OneStopLoadingFragment : BaseFragment(),
    DialogUtils.FragmentResultListener {

    /**
     * Set in onCreateView, so it is readable from onViewCreated onward and never in onCreate.
     */
    lateinit var binding: FragmentOneStopLoadingV2Binding

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    val  viewModel: OneStopViewModel by viewModels()
    /**
     * viewModels() scopes the view model above to this fragment, while this one comes from the
     * activity and is shared with the other fragments of that activity.
     */
    private  val  stateViewModel: OneStopLoadingState by activityViewModels()


    private val disposables = CompositeDisposable()
    /**
     * Lazy because requireContext() needs an attached fragment; the HUD is first built in
     * onCreate, when wrapHud() is called for the loading subscription.
     */
    private val progressHud by lazy { KProgressHUD.create(requireContext()) }

    override fun onStart() {
        super.onStart()
        firebaseAnalyticsDispatcher.sendScreen( activity ,OpenScreenType.ONESTOP_LOADING )
    }

    /**
     * Neither the tag nor the result is inspected, so every dialog result moves on to card
     * scanning; nothing happens if the activity is not a LoadingState.
     */
    override fun onFragmentResult(fragmentTag: String, result: DialogUtils.FragmentResult?) {
        // hands the card scan screen over to the hosting activity
        val cardScanFragment = OneStopCardScanFragment()
        (activity as? LoadingState)?.onSelected( cardScanFragment )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stepHeader.setModel(StepHeaderModel(3, R.string.onestop_step4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed ahead of the requests started below.
        keepDonorsOfLoadedOrders()
        viewModel.run{

            // The activity's date list must already hold a value; a null value throws here.
            yearList =  stateViewModel.dateList.value!!
            stateViewModel.run {
                (RxUtils.currentValue(appStore.myNumberIdentity()) as OneStopMyNumberCardIdentity?)?.fullName
                    ?.let { fullName ->
                        completionSubject.hide().gate(visible).observeOnMain().compose(bindToLifecycle())
                            .subscribeBy(onNext = CallbackDispatcher(11, this@OneStopLoadingFragment)::invoke).addTo( this@OneStopLoadingFragment.disposables  )

                        loadingSubject.hide().gate(visible).observeOnMain().compose(bindToLifecycle())
                            .subscribe(progressHud.wrapHud()).addTo(this@OneStopLoadingFragment.disposables)
                        // Set only after the HUD subscription exists, so the HUD receives this
                        // true value.
                        loadingSubject.accept(true)

                        repository.run {
                            // Runs on the io scheduler; success and failure are both wrapped in a
                            // Result, so the stream ends without an error, and the action mapped
                            // by ResultToAccountFunction is dispatched to the store.
                            requestStore.getMyNumberNameDivide(fullName)
                            .subscribeOn(Schedulers.io())
                            .map<Result<Any, Exception>> { Result.Success(it) }.onErrorReturn { Result.Failure(it as Exception) }
                            .map(ResultToAccountFunction)
                            .subscribe(repository.dispatcher::dispatch)
                            .addTo(disposables)
                        }

                        // order loading is only wired up when a year is known
                        lastSessionMessage?.let {
                            // The session message becomes the loader's year and the elapsed value
                            // its count.
                            lastSessionElapsed.let { elapsed ->
                                viewModel.run {
                                    apiErrorSubject.hide().gate(visible).observeOnMain().compose(bindToLifecycle())
                                        .subscribeBy(onNext = ActionInvoker(9, this@OneStopLoadingFragment)::invoke).addTo(this@OneStopLoadingFragment.disposables)

                                    // OneStopViewModel sends retry on every successful result
                                    // event, and each emission invokes this one loader, so it
                                    // sends one order list request per emission.
                                    retrySubject.hide().observeOnMain().compose(bindToLifecycle())
                                        .subscribeBy ( onNext = OrderListLoader(this@OneStopLoadingFragment,it,elapsed) ).addTo(this@OneStopLoadingFragment.disposables)

                                }

                            }

                        }
                    }

            }

        }
    }

    /**
     * The shop's orders loaded for the application (SetOneStopOrderListForApply): the donors of the session's orders
     * are kept (SetOrderListDonationPersonalInfoList), which the input, confirm and apply steps read and which ends
     * this step.
     */
    @Suppress("UNCHECKED_CAST")
    private fun keepDonorsOfLoadedOrders() {
        (stateViewModel.appStore.orderListResponse() as io.reactivex.Observable<Result<jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface, jp.telrelia.app.api.error.ApiException>>)
            .successValuesOf()
            .take(1)
            .map { response ->
                actions.OrderListDonationFunction(actions.OneStopStore.OrderListDonationPersonalInfoListItem(
                    response.createOrderListDonationPersonalInfoList(stateViewModel.sessionTimestamps.value.orEmpty())))
            }
            .subscribe(viewModel.repository.dispatcher::dispatch)
            .addTo(disposables)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The casts throw if the application context is not that generated component; onAttach
        // runs before onStart reads this field.
        firebaseAnalyticsDispatcher = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
            as jp.telrelia.app.DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
    }

    /** Hilt's view model factory: the step's view model takes the one-stop store and the app store. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOneStopLoadingV2Binding.inflate(inflater, container, false)
        return binding.root

    }


    override fun onDestroy() {
        super.onDestroy()
        // Only subscriptions added to this fragment's disposables end here; OneStopViewModel
        // disposes its own in onCleared.
        disposables.dispose()
    }


}
