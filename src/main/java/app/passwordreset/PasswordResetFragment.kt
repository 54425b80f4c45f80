/*
 * Runs the password-reset form. onCreateView needs a "onetimeId" argument, inflates the binding
 * and enables submit only while all three fields have text. onViewCreated then injects
 * dependencies, gets the view model, fires initConfirm and subscribes to the view model's relays
 * to show dialogs and update the strength meter. Every dialog goes through showDialog, which waits
 * for the screen to be visible. Subscriptions in disposables are cleared in onDestroyView, while
 * the network calls live in the interactor's disposables.
 */
package app.passwordreset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks3.FunctionDispatcher
import dagger.android.support.AndroidSupportInjection as BaseFragmentHelper
import app.databinding.CheckoutFormBinding
import app.mapper.observeOnMain as brakeableMain
import app.mapper.gateWithBrake as gateWith
import app.eldeza.result.UnitResultFactory
import payment.PaymentState
import jp.telrelia.app.ui.password.reissue.PasswordResultFragment as FinishableFragment
import app.viewmodel2.ViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface
import com.jakewharton.rxbinding2.widget.RxTextView

class PasswordResetFragment : BasePasswordFragment() {
    /**
     * Set in onCreateView from the arguments before onViewCreated and the click listener read it.
     * Reading it earlier throws.
     */
    lateinit var onetimeId: String
    /**
     * Cleared rather than disposed in onDestroyView, so it stays usable if the view is created
     * again.
     */
    val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: PasswordResetViewModel
    lateinit var binding: CheckoutFormBinding

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onStart() {
        super.onStart()
        // Logs the screen view each time the fragment starts, not just once.
        firebaseAnalyticsDispatcher.trackScreen(activity, OpenScreenType.PASSWORD_RESETTING)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the next line, which reads the injected viewModelFactory.
        BaseFragmentHelper.inject(this)
        // Uses the fragment's viewModelStore, so the same view model outlives view recreation.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[PasswordResetViewModel::class.java]
        val interactor = viewModel.interactor
        // Runs because onCreateView has already set onetimeId.
        interactor.api.initConfirm(onetimeId)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map { UnitResultFactory.instance(it) }
            .subscribe(interactor.dispatcher::dispatch)
            .addTo(interactor.disposables)
        // Server and API errors go through gateWith(brake), but loadingState does not. Each error
        // opens an auth-error dialog.
        viewModel.serverError
            .gateWith(brake)
            .brakeableMain()
            .compose(bindToLifecycle())
            .subscribe {
                showAuthErrorDialog(requireContext().onServerError(it))
            }
            .addTo(disposables)
        // Every success value from the store's result events opens the success dialog.
        viewModel.loadingState
            .brakeableMain()
            .compose(bindToLifecycle())
            .subscribe {
                showDialog(authSuccessDialog())
            }
            .addTo(disposables)
        viewModel.apiError
            .gateWith(brake)
            .brakeableMain()
            .compose(bindToLifecycle())
            .subscribe {
                showAuthErrorDialog(it.displayMessage)
            }
            .addTo(disposables)


        // When toCharSequence returns null, the meter keeps its previous state.
        viewModel.passwordStrength
            .brakeableMain()
            .compose(bindToLifecycle())
            .subscribe { data: PasswordStrengthResponseInterface ->
                binding.paymentState?.run {
                    // The block runs only when paymentState is non-null, which onCreateView sets.
                    toCharSequence(requireContext(), data)?.let {
                        binding.paymentState = it
                    }
                }
            }.addTo(disposables)

        // textChanges emits the current text on subscribe, so a check runs at once for the initial
        // text. distinctUntilChanged then drops identical repeats.
        RxTextView.textChanges(binding.confirmField)
            .map {
                it.toString()
            }
            .distinctUntilChanged()
            .subscribe {
                viewModel.navigator.checkStrength(PasswordStrengthRequestParams.Reissue(it, onetimeId))
            }
            .addTo(disposables)

    }

    /**
     * Shows the dialog on the first true from visible (the screen is resumed) and skips false
     * values. take(1) limits each call to one show, and each call adds a subscription to disposables.
     */
    fun showDialog(dialog: FinishableFragment) {
        visible
            .filter {
                it
            }
            .take(1)

            .brakeableMain()
            .compose(bindToLifecycle())
            .subscribe {
                FunctionDispatcher(this, 2, dialog)(it)
            }.addTo(disposables)

    }

    /**
     * The message and AUTH_ERROR status go in the dialog's arguments under "resultStatus" and
     * "message". The dialog shows only once visible emits true.
     */
    fun showAuthErrorDialog(message: String) {
        val status = FinishableFragment.ResultStatus.AUTH_ERROR
        val dialog = FinishableFragment()
        val bundle = Bundle()
        bundle.putSerializable("resultStatus", status)
        bundle.putString("message", message)
        dialog.arguments = bundle
        showDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the argument is missing, the elvis branch throws IllegalArgumentException and no view
        // is created. The return inside let exits onCreateView.
        arguments?.getString("onetimeId")?.let {
            onetimeId = it
            binding = CheckoutFormBinding.inflate(inflater, container, false)
                .apply {
                    // paymentState starts here so the strength subscription in onViewCreated has a
                    // meter to replace.
                    form = null
                    paymentState = PaymentState(requireContext())
                }
            // combineLatest emits only after all three fields have emitted, which textChanges does
            // at once. For example, "123", "abc" and "" map to false, which disables submit.
            Observables.combineLatest(
                RxTextView.textChanges(binding.inputField),
                RxTextView.textChanges(binding.confirmField),
                RxTextView.textChanges(binding.passwordField)
            ).map { (s1, s2, s3) ->
                s1 != null && s1.isNotEmpty() && s2 != null && s2.isNotEmpty() && s3 != null && s3.isNotEmpty()
            }
                .subscribe { binding.submitButton.isEnabled = it }
                .addTo(disposables)

            // The listener reads fragment.viewModel at click time, so a click must come after
            // onViewCreated.
            binding.submitButton.setOnClickListener(
                ConfirmButtonClickListener(
                    this,
                    binding,
                )
            )

            return binding.root
        } ?: throw IllegalArgumentException("onetimeId is required")
    }

    data class ConfirmationCodeErrorMessages(
        val confirmCodeError: String? = null,
        val password: String? = null,
        val password02: String? = null
    )
}
