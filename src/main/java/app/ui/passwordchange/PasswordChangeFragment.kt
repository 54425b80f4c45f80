/*
 * Shows the password-change form for a user whose password breaks a policy, and drives its
 * requests. onCreateView reads the required user info and the optional policy text from the
 * arguments, inflates the form, and enables submit only while both fields are filled.
 * onViewCreated then injects dependencies, gets the view model, subscribes to its event relays,
 * checks strength on each new password and starts the policy check. Results come back as relay
 * events and appear as snackbars or new form data; UI subscriptions are cleared in onDestroyView,
 * while network requests are held by the repository.
 */
package app.ui.passwordchange

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R
import app.analytics2.FirebaseAnalyticsDispatcher
import dagger.android.support.AndroidSupportInjection as Injector
import app.passwordreset.BasePasswordFragment
import app.databinding.FormBinding
import app.mapper.gate as gateWithBrake
import app.mapper.observeOnMain
import app.repo.favorite.PolicyCheckAction
import app.ui.form.FormData
import app.ui.state.ScreenState
import com.google.android.material.snackbar.Snackbar
import app.viewmodel2.ViewModelFactory
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.password.change.PasswordPolicyViolationUserInfo
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams

class PasswordChangeFragment : BasePasswordFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PasswordChangeViewModel

    lateinit var binding: FormBinding

    /**
     * Set in onCreateView, which runs before onViewCreated, where the hashes are first read.
     */
    lateinit var policyViolationUserInfo: PasswordPolicyViolationUserInfo

    /**
     * Holds only subscriptions tied to the view; clear rather than dispose in onDestroyView keeps
     * it usable if the view is created again.
     */
    val disposables = CompositeDisposable()

    lateinit var policyErrorText: String

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Logged on every resume, so each return to this screen counts as an open.
     */
    override fun onResume() {
        super.onResume()

        firebaseAnalyticsDispatcher.logOpenScreen(
            activity,
            OpenScreenType.PASSWORD_CHANGE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before viewModelFactory is read on the next line.
        Injector.inject(this)

        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        )[PasswordChangeViewModel::class.java]

        // The error streams pass through the gate on visible; the success and strength streams
        // below do not.
        viewModel.apiErrorEvents.observeOnMain()
            .gateWithBrake(visible)
            .compose(bindToLifecycle())
            .subscribe {
                rxComplete()
            }
            .addTo(disposables)

        // A successful policy check arrives here and shows the policy text, if any.
        viewModel.policyErrorEvents.observeOnMain()
            .gateWithBrake(visible)
            .compose(bindToLifecycle())
            .subscribe {
                showSnackBarOnDescendant()
            }
            .addTo(disposables)

        viewModel.changeErrorEvents.observeOnMain()
            .gateWithBrake(visible)
            .compose(bindToLifecycle())
            .subscribe {
                // The code comes from ApiStatusCodeError: code 403 gives the error text then
                // "[403]" on a new line; an error without a status code gives "[null]".
                state = ScreenState.Message(
                    message = "${getString(R.string.msg_error_500)}\n" +
                            "[${it.code}]"
                )
            }
            .addTo(disposables)

        // The new password passed the check (policy_violation/confirm): the confirmation screen
        // opens over the form; a refused check is shown in the form or as the API's error.
        viewModel.changeSuccessEvents.observeOnMain()
            .compose(bindToLifecycle())
            .subscribe { app.rx.mapping.ResultHandler(4, this).invoke(it) }
            .addTo(disposables)

        // Errors of the change result are routed to this relay by the view model.
        viewModel.strengthErrorEvents.observeOnMain()
            .gateWithBrake(visible)
            .compose(bindToLifecycle())
            .subscribe { app.callbacks2.ActionDispatcher(8, this).invoke(it) }
            .addTo(disposables)

        viewModel.strengthEvents
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe {
                // Each strength response replaces the form data with an entry built from its
                // level.
                binding.setFormData(FormData.Entry(requireContext(), it.level))
            }
            .addTo(disposables)

        // textChanges also emits the current text on subscription, so a check runs once at start;
        // distinctUntilChanged skips repeated equal text.
        binding.memoField.textChanges()
            .map { it.toString() }
            .distinctUntilChanged()
            .subscribe {
                viewModel.passwordStrengthRepository.checkStrength(PasswordStrengthRequestParams.Change(it, policyViolationUserInfo.hashCustomerId, policyViolationUserInfo.policyHash))
            }
            .addTo(disposables)

        val changePasswordRepository = viewModel.changePasswordRepository
        // Runs each time the view is created; its subscription sits in the repository's
        // disposables, so onDestroyView does not cancel it.
        changePasswordRepository.requestor.index(
            policyViolationUserInfo.hashCustomerId,
            policyViolationUserInfo.policyHash
        )
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map { PolicyCheckAction(it) }
            .subscribe(changePasswordRepository.provider::dispatch)
            .addTo(changePasswordRepository.disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument becomes an empty string, which showSnackBarOnDescendant then skips.
        policyErrorText = arguments?.getString("policyErrorText").orEmpty()
        policyViolationUserInfo =
            arguments?.let {
                // From API 33 the typed getSerializable is used; older versions cast, and a wrong
                // type becomes null and so throws below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "policyViolationUserInfo",
                        PasswordPolicyViolationUserInfo::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("policyViolationUserInfo") as? PasswordPolicyViolationUserInfo
                }
            } ?: throw IllegalArgumentException("policyViolationUserInfo is required")
        binding = FormBinding.inflate(
            inflater,
            container, false
        )
        binding.run {
            this.inputText = policyErrorText
            this.formData = FormData.Entry(requireContext())
        }

        // Both text streams emit their current text at once, so the button starts disabled when
        // either field is empty.
        Observables.combineLatest(
            binding.memoField.textChanges(),
            binding.nameField.textChanges()
        ).map { (password, password02) ->
            password.isNotEmpty() && password02.isNotEmpty()
        }
            .subscribe {
                binding.submitButton.isEnabled = it
            }
            .addTo(disposables)
        binding.run {
            this.submitButton.setOnClickListener(
                ConfirmClickListener(
                    this@PasswordChangeFragment,
                    this
                )
            )
        }

        return binding.root
    }

    /** A failed request: the generic error is shown under the form. */
    fun rxComplete() {
        Snackbar.make(binding.root, R.string.msg_error_500, Snackbar.LENGTH_LONG).show()
    }

    /** The policy check answered: the reason the password must change is shown, when there is one. */
    fun showSnackBarOnDescendant() {
        // An empty policy text shows nothing.
        if (policyErrorText.isNotEmpty()) Snackbar.make(binding.root, policyErrorText, Snackbar.LENGTH_LONG).show()
    }

    /** The screen's last message state; a message is shown as it is set. */
    var state: ScreenState? = null
        set(value) {
            // Values other than Message are only stored, with no snackbar.
            field = value
            (value as? ScreenState.Message)?.let { Snackbar.make(binding.root, it.message, Snackbar.LENGTH_LONG).show() }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Each field defaults to null, so an instance carries only the messages it is given.
     */
    data class ConfirmErrorMessages(
        val illegalTransition: String? = null,
        val password: String? = null,
        val password02: String? = null
    )
}

/** The status code of an API error that has one. */
private val ApiException.code: Int? get() = (this as? ApiStatusCodeError)?.code
