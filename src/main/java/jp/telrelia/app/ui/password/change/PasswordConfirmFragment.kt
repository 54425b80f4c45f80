/*
 * Shows the password-change confirmation step: the new password is displayed masked, with buttons
 * to go back or to confirm the change. Confirming calls the view model with the stored user info
 * and password. The view model's completion message opens a dialog, and the positive answer to
 * that dialog restarts the app at the main activity with a cleared task. While a change is in
 * progress, the change button is disabled.
 */
package jp.telrelia.app.ui.password.change

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.analytics2.FirebaseAnalyticsDispatcher

import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import databinding.FragmentPasswordConfirmBinding

import java.util.regex.Pattern

import javax.inject.Inject

import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.password.change.PasswordPolicyViolationUserInfo
import jp.telrelia.app.ui.common.SimpleDialogFragment
import jp.telrelia.app.ui.main.MainActivity

import passwordchange.BaseConfirmFragment
import app.ui.passwordchange.PasswordChangeViewModel

import reactive.LiveDataConverter

import app.viewmodel2.ViewModelFactory

class PasswordConfirmFragment : BaseConfirmFragment(), SimpleDialogFragment.ButtonClickListener {
    @AutoBundleField(required = true)
    lateinit var password: String

    @AutoBundleField(required = true)
    lateinit var policyViolationUserInfo: PasswordPolicyViolationUserInfo

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: PasswordChangeViewModel

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private lateinit var binding: FragmentPasswordConfirmBinding

    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Only reacts to the dialog shown in onViewCreated, matched by its tag, and only to the
     * positive button.
     */
    override fun onDialogResult(fragmentTag: String?, buttonType: SimpleDialogFragment.ButtonType?) {
        if (fragmentTag == "password_change_complete" && buttonType == SimpleDialogFragment.ButtonType.POSITIVE) {
            // メイン画面に遷移(すべての画面を取り除く)
            startActivity(
                Intent(requireContext(), MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
                null
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AutoBundle.bind(this)

        binding = FragmentPasswordConfirmBinding.inflate(inflater, container, false)
        // Replaces each character with the asterisk string, so "abc1" becomes four asterisks. The
        // regex dot does not match line terminators, so those characters are left as they are.
        binding.passwordTextView.text = Pattern.compile(".").matcher(password).replaceAll(getString(R.string.asterisk))

        binding.changeButton.setOnClickListener {
            viewModel.actionCreator.changePassword(policyViolationUserInfo, password)
        }

        // Returns to the entry step, which was put on the back stack when this fragment was shown.
        binding.backButton.setOnClickListener { parentFragmentManager.popBackStack() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.sendOpenScreenEvent(activity, OpenScreenType.PASSWORD_CHANGE__CONFIRMATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede the use of viewModelFactory on the next line.
        dagger.android.support.AndroidSupportInjection.inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PasswordChangeViewModel::class.java)

        // The dialog tag must match the one checked in onDialogResult.
        compositeDisposable.add(
            LiveDataConverter.toObservable(viewModel.completeMessage).compose(bindToLifecycle())
                .subscribe({ message ->
                    SimpleDialogFragment.FACTORY.newInstance(messageRes = message, positiveButtonTextRes = R.string.dialog_ok).show(childFragmentManager, "password_change_complete")
                })
        )
        // Stops repeated change requests while one is in progress.
        compositeDisposable.add(
            LiveDataConverter.toObservable(viewModel.isChanging).compose(bindToLifecycle())
                .subscribe({ isChanging -> binding.changeButton.isEnabled = !isChanging })
        )
    }
}
