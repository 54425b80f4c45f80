package app.passwordreset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R
import app.analytics2.FirebaseAnalyticsDispatcher
import app.base.FragmentInjector
import app.databinding.EldeZaBaseBinding
import app.option.rx2.asV2
import app.option.toEvent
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

/**
 * Password reissue screen. Subscriptions tied to the view go into disposables and end in
 * onDestroyView.
 */
class EldeZaFragment : EldeZaBaseFragment() {
    val disposables = CompositeDisposable()
    @Inject lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: EldeZaViewModel
    lateinit var binding: EldeZaBaseBinding
    @Inject lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onStart() {
        super.onStart()
        // Sent from onStart, so the screen view is logged every time the fragment becomes visible
        // again, not only on first creation.
        firebaseAnalyticsDispatcher.sendScreen(requireActivity(), OpenScreenType.PASSWORD_REISSUE)
    }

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
         * Must run before the next line; viewModelFactory is lateinit and throws if read before
         * injection.
         */
        FragmentInjector.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(EldeZaViewModel::class.java)
        /**
         * The view model can outlive this view, so an error flag left from an earlier view is
         * cleared here.
         */
        viewModel.errorMessage.value = false

        // Load the secret questions and hand the result to the dispatcher
        val reissueUseCase = viewModel.reissueUseCase
        /**
         * This subscription goes into the use case's disposables, so onDestroyView does not end
         * it.
         */
        reissueUseCase.api.fetchSecretItems()
            .subscribeOn(Schedulers.io())
            .map { SecretItemsAction(it) }
            .subscribe { reissueUseCase.dispatcher.dispatch(it) }
            .addTo(reissueUseCase.disposables)

        /**
         * binding is assigned in onCreateView, which runs before onViewCreated.
         */
        binding.setViewModel(viewModel)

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
        binding.emailEdit.setOnEditorActionListener(ReissueEditorActionListener(this))
        /**
         * Any other id, including -1 when no radio button is checked, maps to null, and the view
         * model then keeps submit disabled. share() gives the radio group one upstream
         * subscription for both subscribers below.
         */
        val authTypeChanges = binding.authTypeRadioGroup.checkedChanges().map { id ->
            when (id) {
                    R.id.tel_radio_button -> EldeZaAuthType.Telephone
                    R.id.secret_radio_button -> EldeZaAuthType.Secret
                    else -> null
                }.toEvent()
        }
            .share()
        authTypeChanges.asV2().subscribe {
            setAuthTypeView(it)
        }.addTo(disposables)
        authTypeChanges.subscribe(viewModel.authType).addTo(disposables)

        /**
         * Trimmed, so an email of only spaces counts as empty and submit stays disabled.
         */
        binding.emailEdit.textChanges()
            .map { it.trim().toString() }
            .subscribe(viewModel.email)
            .addTo(disposables)
        binding.tel1Edit.textChanges()
            .map { it.toString() }
            .subscribe(viewModel.tel1)
            .addTo(disposables)
        binding.tel2Edit.textChanges()
            .map { it.toString() }
            .subscribe(viewModel.tel2)
            .addTo(disposables)
        /**
         * Trimmed like the email; tel1 and tel2 are passed through as typed.
         */
        binding.tel3Edit.textChanges()
            .map { it.trim().toString() }
            .subscribe(viewModel.tel3)
            .addTo(disposables)
        binding.secretAnswerEdit.textChanges()
            .map { it.toString() }
            .subscribe(viewModel.secretAnswer)
            .addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = EldeZaBaseBinding.inflate(inflater, container, false)
        binding.submitButton.setOnClickListener { submit() }
        // Both submit buttons run the same submit().
        binding.includedBinding.submitButton.setOnClickListener { submit() }
        // Needed for LiveData bound in the layout, such as errorMessage, to update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

}
