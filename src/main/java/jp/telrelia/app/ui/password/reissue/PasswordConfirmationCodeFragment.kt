/*
 * Collects a new password for a reset started with a one-time id, then hands the outcome to a
 * result screen. onCreateView binds the arguments, inflates the layout and sets binding.isActive
 * only while all three text fields are non-empty. onViewCreated then injects dependencies, creates
 * the view model, starts it with onetimeId and subscribes to its error, loading, success and
 * general-error streams. Every subscription goes into one CompositeDisposable that onDestroyView
 * clears, so callbacks stop writing to the binding once the view is gone.
 */
package jp.telrelia.app.ui.password.reissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.analytics2.FirebaseAnalyticsDispatcher

import com.jakewharton.rxbinding3.widget.textChanges
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import databinding.FragmentPasswordConfirmationCodeBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

import resource.ResourceProvider

import rx.asObservable

import app.passwordreset.EldeZaViewModel
import ui.RxBaseFragment

import app.viewmodel2.ViewModelFactory

class PasswordConfirmationCodeFragment : RxBaseFragment() {
    /**
     * Filled by AutoBundle.bind in onCreateView from the fragment arguments and read in
     * onViewCreated, so the arguments must carry it before the view is created.
     */
    @AutoBundleField(required = true)
    lateinit var onetimeId: String

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in onViewCreated, after the field watcher from onCreateView is already running; only
     * the password field is later forwarded to it.
     */
    private lateinit var viewModel: EldeZaViewModel
    private lateinit var binding: FragmentPasswordConfirmationCodeBinding
    /**
     * Holds subscriptions from both onCreateView and onViewCreated; clear() rather than dispose()
     * leaves it usable if the view is created again for the same fragment instance.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Uses add instead of replace, so this fragment stays underneath and popping the back stack
     * from the result screen shows it again with its input intact.
     */
    private fun showAuthErrorResult(message: String) {
        val fragment =
            PasswordResultFragmentAutoBundle.builder(PasswordResultFragment.ResultStatus.AUTH_ERROR)
                .message(message)
                .build()
        parentFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.login_container,
                fragment,
                "PASSWORD_REISSUE_RESULT"
            )
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onViewCreated reads onetimeId.
        AutoBundle.bind(this)
        binding = FragmentPasswordConfirmationCodeBinding.inflate(inflater, container, false).apply {
            vm = null
            isPasswordSwitch = ResourceProvider.Default(requireContext())
        }

        // combineLatest emits only after each field has emitted once; textChanges emits the
        // current text on subscribe, so isActive is set at once, e.g. false while any field starts
        // empty.
        compositeDisposable += Observables.combineLatest(
            binding.passwordConfirmInput.textChanges(),
            binding.passwordInput.textChanges(),
            binding.password02Input.textChanges()
        )
            .map { (pw, pwConfirm, cd) ->
                !(pw.isNullOrEmpty() || pwConfirm.isNullOrEmpty() || cd.isNullOrEmpty())
            }
            .subscribe {
                binding.isActive = it
            }

        // Cancel only pops the back stack; nothing is sent to the view model.
        val cancelListener = View.OnClickListener { parentFragmentManager.popBackStack() }
        binding.cancelButton.setOnClickListener(cancelListener)

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Sent on each resume, so one visit can log the same screen more than once.
        firebaseAnalyticsDispatcher.send(activity, OpenScreenType.PASSWORD_RESETTING)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, after onCreateView, so viewModelFactory and
        // firebaseAnalyticsDispatcher are usable only from this point on; onResume runs later and
        // can rely on the dispatcher.
        dagger.android.support.AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so a recreated view receives the same view model instance and
        // initConfirm is called on it again.
        viewModel = ViewModelProvider(this, viewModelFactory)[EldeZaViewModel::class.java]
        viewModel.input.initConfirm(onetimeId)

        // Each view model stream is wrapped with asObservable and schedulers().applyTo before
        // subscribing, and its values are written straight into the binding or the host.
        compositeDisposable += schedulers().applyTo(asObservable(viewModel.errorMessages))
            .subscribe { errorMessages ->
                binding.errorMessages = errorMessages
            }

        compositeDisposable += schedulers().applyTo(asObservable(viewModel.isNetworkLoading))
            .subscribe {
                dispatchLoading(it)
            }

        compositeDisposable += schedulers().applyTo(asObservable(viewModel.isSuccess))
            .subscribe { isSuccess ->
                if (isSuccess) {
                    val fragment =
                        PasswordResultFragmentAutoBundle.builder(PasswordResultFragment.ResultStatus.SUCCESS)
                            .message(getString(R.string.password_reissue_complete_content))
                            .build()
                    parentFragmentManager.beginTransaction()
                        .addToBackStack(null)
                        .add(
                            R.id.login_container,
                            fragment,
                            "PASSWORD_REISSUE_RESULT"
                        )
                        .commit()
                }
            }

        compositeDisposable += schedulers().applyTo(asObservable(viewModel.generalError))
            .subscribe {
                showAuthErrorResult(it)
            }

        // distinctUntilChanged drops a repeat of the same string, e.g. "abc" emitted twice in a
        // row reaches onPasswordChanged once.
        compositeDisposable += binding.passwordInput.textChanges()
            .map { it.toString() }
            .distinctUntilChanged()
            .subscribe {
                viewModel.input.onPasswordChanged(it)
            }
    }

    data class ConfirmationCodeErrorMessages(
        val confirmCodeError: String? = null,
        val password: String? = null,
        val password02: String? = null
    )

    companion object {}
}
