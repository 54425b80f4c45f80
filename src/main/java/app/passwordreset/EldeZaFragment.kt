/*
 * Drives the password reissue screen: it asks the API for the secret question list, wires the
 * radio group and text fields into the view model's relays, and renders what the view model sends
 * back. The views are inflated in onCreateView and wired in onViewCreated, so the binding has to
 * exist before any wiring runs. Both network calls run on the io scheduler and hand their outcome
 * to the use case's dispatcher rather than to the screen. The results come back through the view
 * model's relays, which this fragment observes on the main thread. Subscriptions made here end
 * when the view is destroyed.
 */
package app.passwordreset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.callbacks5.RegistrationCallback
import app.dialog.DialogUtils
import app.eldeza.EldeZaAction
import com.gojuno.koptional.Optional
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaSecretItemInterface
import androidx.lifecycle.ViewModelProvider
import app.R
import app.analytics2.FirebaseAnalyticsDispatcher
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import app.databinding.EldeZaBaseBinding
import com.gojuno.koptional.toOptional
import app.eldeza.result.SecretItemsAction
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import app.viewmodel2.ViewModelFactory
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.password.reissue.EldeZaAuthType

class EldeZaFragment : EldeZaBaseFragment() {
    /**
     * Holds the subscriptions tied to the current view; onDestroyView clears it rather than
     * disposing it, so it can be used again if the view is created again.
     */
    val disposables = CompositeDisposable()
    @Inject lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: EldeZaViewModel
    lateinit var binding: EldeZaBaseBinding
    @Inject lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onStart() {
        super.onStart()
        // Sent on every start, so returning to the screen counts as another view of it.
        firebaseAnalyticsDispatcher.sendScreen(requireActivity(), OpenScreenType.PASSWORD_REISSUE)
    }

    /**
     * Per-field error texts handed to the binding by errors; a field stays null when the API sent
     * nothing for it.
     */
    data class ReissueErrorMessages(
        val message: String? = null,
        val email: String? = null,
        val authType: String? = null,
        val tel: String? = null,
        val secretQuestion: String? = null,
        val secretAnswer: String? = null
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Injection must come before the factory is read on the next line, or the lateinit field
         * would throw.
         */
        FragmentInjector.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(EldeZaViewModel::class.java)
        /**
         * Starts with no error flagged; the view model sets it to true when loading the questions
         * fails.
         */
        viewModel.errorMessage.value = false

        // Load the secret questions and hand the result to the dispatcher
        val reissueUseCase = viewModel.reissueUseCase
        /**
         * Errors become a Failure action instead of reaching the subscriber. The subscription
         * lives in the use case's disposables, so destroying this view does not cut it.
         */
        reissueUseCase.api.index()
            .subscribeOn(Schedulers.io())
            .map { SecretItemsAction(it) }
            .subscribe(
                { reissueUseCase.dispatcher.dispatch(it) },
                { reissueUseCase.dispatcher.dispatch(EldeZaAction.Failure(ApiException.of(it))) }
            )
            .addTo(reissueUseCase.disposables)

        binding.setViewModel(viewModel)

        /**
         * secretItems replays its last list, so a recreated view refills the spinner without
         * waiting for a new request.
         */
        viewModel.secretItems.observeOnMain()
            .compose(bindToLifecycle())
            .subscribe { populateSecretQuestions(it) }
            .addTo(disposables)

        viewModel.submitEnabled.observeOnMain()
            .compose(bindToLifecycle())
            .subscribe { setSubmitEnabled(it) }
            .addTo(disposables)
        viewModel.apiErrors.observeOnMain().gateWithBrake(brake)
            .compose(bindToLifecycle())
            .subscribe { errors(it) }
            .addTo(disposables)


        viewModel.responses.observeOnMain().gateWithBrake(brake)
            .compose(bindToLifecycle())
            .subscribe { onMailed(it) }
            .addTo(disposables)
        viewModel.failures.observeOnMain().gateWithBrake(brake)
            .compose(bindToLifecycle())
            .subscribe { showAlertMessage(it) }
            .addTo(disposables)
        binding.emailInput.setOnEditorActionListener(ReissueEditorActionListener(this))
        /**
         * Maps the checked button to an auth type; any other id, including none checked, becomes
         * an empty Optional.
         */
        val authTypeChanges = binding.authRadioGroup.checkedChanges().map { id ->
            when (id) {
                    R.id.tel_radio_button -> EldeZaAuthType.Telephone
                    R.id.secret_radio_button -> EldeZaAuthType.Secret
                    else -> null
                }.toOptional()
        }
            .share()
        /**
         * share() keeps a single upstream subscription, and so a single change listener on the
         * radio group, for both subscribers below.
         */
        authTypeChanges.subscribe {
            setAuthTypeView(it)
        }.addTo(disposables)
        authTypeChanges.subscribe(viewModel.authType).addTo(disposables)

        /**
         * Email and tel3 are trimmed, while the other fields pass through as typed, so spaces
         * alone make tel1, tel2 or the answer count as filled.
         */
        binding.emailInput.textChanges()
            .map { it.trim().toString() }
            .subscribe(viewModel.email)
            .addTo(disposables)
        binding.codeInput.textChanges()
            .map { it.toString() }
            .subscribe(viewModel.tel1)
            .addTo(disposables)
        binding.confirmInput.textChanges()
            .map { it.toString() }
            .subscribe(viewModel.tel2)
            .addTo(disposables)
        binding.newPasswordInput.textChanges()
            .map { it.trim().toString() }
            .subscribe(viewModel.tel3)
            .addTo(disposables)
        binding.passwordInput.textChanges()
            .map { it.toString() }
            .subscribe(viewModel.secretAnswer)
            .addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Created here so that onViewCreated, which runs afterwards, finds the binding ready.
        binding = EldeZaBaseBinding.inflate(inflater, container, false)
        binding.submitButton.setOnClickListener { submit() }
        binding.includedBinding.actionButton.setOnClickListener { submit() }
        // Needed for the binding to follow LiveData values such as errorMessage.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /** The secret questions go into the spinner; a choice is handed to the view model by id. */
    fun populateSecretQuestions(items: List<EldeZaSecretItemInterface>) {
        val spinner = binding.countrySpinner
        // The adapter holds only the names, in the order of items, so the listener must map a
        // chosen name back to its id.
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items.map { it.secretName })
        spinner.onItemSelectedListener = SecretItemSelectedListener(spinner, items, this)
    }

    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /** Field errors from the API go next to their fields, the rest above the form. */
    fun errors(e: ApiException) {
        // Only an ApiDetailError carries per-field detail; for any other error every field text is
        // null and only the general message is set.
        val detail = (e as? ApiStatusCodeError.ApiDetailError)?.detail
        binding.setAuthTypeListener(ReissueErrorMessages(
            message = e.message,
            email = detail?.email?.firstOrNull(),
            authType = detail?.authType?.firstOrNull(),
            tel = (detail?.tel ?: detail?.tel01 ?: detail?.tel02 ?: detail?.tel03)?.firstOrNull(),
            secretQuestion = detail?.secretId?.firstOrNull(),
            secretAnswer = detail?.secretPassword?.firstOrNull()
        ))
        // Applies the new texts at once instead of on the next frame.
        binding.executePendingBindings()
    }

    /** The mail with the confirmation code is sent: the verify step comes next. */
    fun onMailed(response: EldeZaResponseInterface) {
        RegistrationCallback(9, this).invoke(response)
    }

    fun showAlertMessage(e: ApiException) {
        DialogUtils.showApiError(e, childFragmentManager)
    }

    /** Shows the fields of the chosen way to identify the account (telephone or secret question). */
    fun setAuthTypeView(authType: Optional<EldeZaAuthType>) {
        // toNullable hands null to the binding when no auth type is chosen.
        binding.setAuthType(authType.toNullable())
        binding.executePendingBindings()
    }

    /** Asks for the reissue mail with what the form holds; the answer comes back through the store. */
    fun submit() {
        val useCase = viewModel.reissueUseCase
        // Reads each relay's current value, sending 0 as the id when no auth type is chosen. A
        // response without result.detail becomes ApiUnknownError, which onErrorReturn wraps as a
        // Failure like any other error. So every outcome reaches the dispatcher and the subscriber
        // never receives an error.
        useCase.api.requestReissue(
            viewModel.email.value,
            viewModel.authType.value?.toNullable()?.id ?: 0,
            viewModel.tel1.value,
            viewModel.tel2.value,
            viewModel.tel3.value,
            viewModel.selectedSecretId.value?.toNullable(),
            viewModel.secretAnswer.value
        )
            .subscribeOn(Schedulers.io())
            .map<EldeZaAction> { response ->
                response.result?.detail?.let { EldeZaAction.ReissueSuccess(it) } ?: throw ApiUnknownError("no result")
            }
            .onErrorReturn { EldeZaAction.Failure(ApiException.of(it)) }
            .subscribe(useCase.dispatcher::dispatch)
            .addTo(useCase.disposables)
    }

}
