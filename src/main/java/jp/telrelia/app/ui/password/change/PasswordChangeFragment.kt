/*
 * Shows the first password-change step: the user enters a new password twice, and the Next button
 * is enabled only when both fields have text. Tapping Next hands both values to the view model's
 * check. The fragment observes the view model's outputs for field errors, the policy error text,
 * the checking flag and an accepted password. An accepted password replaces this fragment with the
 * confirmation fragment. All Rx subscriptions share one composite disposable.
 */
package jp.telrelia.app.ui.password.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.analytics2.FirebaseAnalyticsDispatcher

import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import databinding.FragmentPasswordChangeBinding

import io.reactivex.Observable as i_2

import javax.inject.Inject

import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.password.change.PasswordPolicyViolationUserInfo

import app.dialog.BaseFragment
import app.ui.passwordchange.PasswordChangeViewModel

import reactive.LiveDataConverter

import validation.PasswordInputRules

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as q_2

import app.viewmodel2.ViewModelFactory

class PasswordChangeFragment : BaseFragment() {
    /**
     * Must be present in the arguments; it is passed to the view model and forwarded to the
     * confirmation fragment.
     */
    @AutoBundleField(required = true)
    lateinit var policyViolationUserInfo: PasswordPolicyViolationUserInfo

    @AutoBundleField(required = false)
    lateinit var policyErrorText: String

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: PasswordChangeViewModel

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private lateinit var binding: FragmentPasswordChangeBinding

    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before the argument fields are read below.
        AutoBundle.bind(this)
        binding = FragmentPasswordChangeBinding.inflate(inflater, container, false)
        binding.policyErrorText = policyErrorText
        binding.errorMessages = PasswordInputRules.ErrorMessages(G1())

        // 両方の入力欄の変更を組み合わせて監視する
        val passwords = i_2.g(b_2.a(binding.passwordEditText), b_2.a(binding.password02EditText)) { t1, t2 -> t1 to t2 }
        // Both fields must be non-empty. For example, "abc" and "" give false, so Next stays
        // disabled.
        val disposable = q_2(passwords) { (password, password02) -> password.isNotEmpty() && password02.isNotEmpty() }
            .subscribe({ isFilled -> binding.nextButton.isEnabled = isFilled }, qc.a_2.e, qc.a_2.c)
        compositeDisposable.add(disposable)

        // The click handler reads viewModel when it is tapped, and viewModel is only assigned in
        // onViewCreated.
        val currentBinding = binding
        currentBinding.nextButton.setOnClickListener {
            // The result does not come back from this call. It arrives through the view model
            // outputs subscribed in onViewCreated.
            viewModel.actionCreator.checkPassword(
                currentBinding.passwordEditText.text.toString(),
                currentBinding.password02EditText.text.toString()
            )
        }

        return binding.root
    }

    override fun k1() {
        super.k1()
        compositeDisposable.dispose()
    }

    override fun s1() {
        super.s1()
        firebaseAnalyticsDispatcher.sendOpenScreenEvent(N0(), OpenScreenType.PASSWORD_CHANGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must happen before viewModelFactory is used on the next line.
        dagger.android.support.AndroidSupportInjection.f(this)

        // Scoped to this fragment, so the confirmation fragment gets its own instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PasswordChangeViewModel::class.java)

        compositeDisposable.add(
            bindToLifecycle().a(LiveDataConverter.toObservable(viewModel.confirmErrorMessages))
                .x({ messages ->
                    binding.passwordEditText.error = messages.password
                    binding.password02EditText.error = messages.password02
                }, qc.a_2.e, qc.a_2.c)
        )
        compositeDisposable.add(
            bindToLifecycle().a(LiveDataConverter.toObservable(viewModel.errorText))
                .x({ errorText -> binding.policyErrorText = errorText }, qc.a_2.e, qc.a_2.c)
        )
        // Writes to the same button as the fill check in onCreateView, so whichever emits last
        // decides whether it is enabled.
        compositeDisposable.add(
            bindToLifecycle().a(LiveDataConverter.toObservable(viewModel.isChecking))
                .x({ isChecking -> binding.nextButton.isEnabled = !isChecking }, qc.a_2.e, qc.a_2.c)
        )
        // Replaces this fragment in its own container and adds the change to the back stack, so
        // Back returns here.
        compositeDisposable.add(
            bindToLifecycle().a(LiveDataConverter.toObservable(viewModel.checkedPassword))
                .x({ password ->
                    parentFragmentManager.beginTransaction()
                        .replace(id, PasswordConfirmFragmentAutoBundle.builder(password, policyViolationUserInfo).build())
                        .addToBackStack(null)
                        .commit()
                }, qc.a_2.e, qc.a_2.c)
        )
        // Clears only the first field's error, and only once that field has text again.
        compositeDisposable.add(
            q_2(b_2.a(binding.passwordEditText)) { it.isNotEmpty() }.l()
                .x({ isNotEmpty -> if (isNotEmpty) binding.passwordEditText.error = null }, qc.a_2.e, qc.a_2.c)
        )

        // Called after every observer is attached, so no output from the view model is missed.
        viewModel.actionCreator.setPolicyViolationUserInfo(policyViolationUserInfo)
    }

    /**
     * Per-field messages. The password and password02 values are shown on the two input fields.
     */
    data class ConfirmErrorMessages(val illegalTransition: String? = null, val password: String? = null, val password02: String? = null)
}
