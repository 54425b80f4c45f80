/*
 * Shows the outcome of a password reissue: a message and one button whose label and action depend
 * on resultStatus. For SUCCESS the up arrow is hidden, and both the button and the back key
 * restart MainActivity in a cleared task. For AUTH_ERROR the button pops the back stack and
 * onBackPressed returns false. Arguments are bound in onCreateView, injection happens in
 * onViewCreated, and onResume logs a screen event chosen by the status.
 */
package jp.telrelia.app.ui.password.reissue

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import app.analytics2.FirebaseAnalyticsDispatcher

import base.BackPressHandler

import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import app.databinding.ButtonTextBinding as FragmentPasswordResultBinding

import java.io.Serializable

import javax.inject.Inject

import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.main.MainActivity

import app.dialog.BaseFragment

class PasswordResultFragment : BaseFragment(), BackPressHandler {
    /**
     * Carried in the fragment arguments; each value selects the button text and action, the back
     * behaviour and the analytics event.
     */
    enum class ResultStatus : Serializable {
        SUCCESS, AUTH_ERROR
    }

    /**
     * Marked optional, yet both branches of onCreateView read it, and both builders in the
     * confirmation screen pass it.
     */
    @AutoBundleField(required = false)
    lateinit var message: String

    @AutoBundleField
    lateinit var resultStatus: ResultStatus

    /**
     * Returns true only for SUCCESS, after starting MainActivity; AUTH_ERROR returns false and
     * does nothing.
     */
    override fun onBackPressed(): Boolean {
        return when (resultStatus) {
            ResultStatus.SUCCESS -> {
                val intent = Intent(requireContext(), MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes the activities in the existing task before
                // MainActivity starts, so back cannot lead into the reset flow again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent, null)
                true
            }
            else -> false
        }
    }

    private lateinit var binding: FragmentPasswordResultBinding

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AutoBundle.bind(this)
        binding = FragmentPasswordResultBinding.inflate(inflater, container, false)

        // Exhaustive over the enum, so a new status must also be handled here and in onResume.
        when (resultStatus) {
            PasswordResultFragment.ResultStatus.SUCCESS -> {
                // The cast requires the host to be an AppCompatActivity and throws
                // ClassCastException otherwise.
                val supportActionBar = (activity as AppCompatActivity).supportActionBar
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                binding.message.text = message

                val buttonText = requireContext().getString(R.string.password_reissue_move_home)
                binding.button.apply {
                    text = buttonText
                    setOnClickListener {
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    }
                }
            }
            PasswordResultFragment.ResultStatus.AUTH_ERROR -> {
                binding.message.text = message
                val buttonText = requireContext().getString(R.string.password_reissue_move_resetting)
                binding.button.apply {
                    text = buttonText
                    setOnClickListener {
                        // Pops the back-stack entry that added this fragment, showing the screen
                        // beneath it again so the user can retry.
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val type = when (resultStatus) {
            ResultStatus.SUCCESS -> {
                OpenScreenType.PASSWORD_REISSUE_DONE
            }
            ResultStatus.AUTH_ERROR -> {
                OpenScreenType.PASSWORD_REISSUE_ERROR
            }
        }
        firebaseAnalyticsDispatcher.send(activity, type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView but before onResume reads firebaseAnalyticsDispatcher.
        dagger.android.support.AndroidSupportInjection.inject(this)
    }

    companion object {}
}
