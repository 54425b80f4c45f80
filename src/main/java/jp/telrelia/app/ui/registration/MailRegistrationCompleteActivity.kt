/*
 * Shows the end state of a mail registration — success, expired or already registered — chosen by
 * resultStatusCode, with a title, subtitle and one action button. onCreate injects, binds the
 * extras and applies the theme from the view model before anything touches binding, whose lazy
 * initializer calls setContentView. On success the button returns the transaction token to the
 * caller with RESULT_OK; in the other two states it just finishes. onResume logs an analytics
 * event for the success state only.
 */
package jp.telrelia.app.ui.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.analytics2.FirebaseAnalyticsDispatcher

import app.dialog.BaseActivity

import com.kaopiz.kprogresshud.KProgressHUD
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import app.databinding.ButtonPairBinding as ActivityMailRegistrationCompleteBinding

import jp.telrelia.app.StartInjection as androidInjection

import javax.inject.Inject

import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.registration.RegistrationTransactionToken

import app.callbacks5.SpecialDateViewModel as ThemeViewModel

import app.viewmodel2.ViewModelFactory

class MailRegistrationCompleteActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    companion object {
        /**
         * The three values accepted for resultStatusCode; any other value makes the lookups in
         * onCreate and onResume throw.
         */
        const val SUCCESS = 0
        const val EXPIRED = 1
        const val REGISTERED = 2
    }

    /** The status codes under the name the activation callers use. */
    object CompleteType {
        const val SUCCESS = MailRegistrationCompleteActivity.SUCCESS
        const val EXPIRED = MailRegistrationCompleteActivity.EXPIRED
        const val REGISTERED = MailRegistrationCompleteActivity.REGISTERED
    }
    /**
     * Null when the extra is absent; only the SUCCESS branch reads it.
     */
    @AutoBundleField(required = false)
    var transactionToken: RegistrationTransactionToken? = null

    /**
     * Lazy, so the layout is inflated on first access, in setUpToolbar, which comes after setTheme
     * in onCreate.
     */
    private val binding: ActivityMailRegistrationCompleteBinding by lazy {
        DataBindingUtil.setContentView<ActivityMailRegistrationCompleteBinding>(
            this,
            R.layout.activity_mail_registration_complete
        )
    }
    private val progressHUD by lazy {
        val hud = KProgressHUD(this)
        hud
    }

    /**
     * Starts at -1, which matches none of the three codes, so if binding leaves it unchanged the
     * lookup in onCreate fails.
     */
    @AutoBundleField
    var resultStatusCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidInjection.inject(this)
        AutoBundle.bind(this)
        // The theme has to be set before the lazy binding calls setContentView, or it would not
        // apply to the inflated views.
        setTheme(ViewModelProvider(this, viewModelFactory)[ThemeViewModel::class.java].getThemeResource())

        setUpToolbar()
        // An unknown status code throws NoSuchElementException
        when (intArrayOf(SUCCESS, EXPIRED, REGISTERED).first { it == resultStatusCode }) {
            SUCCESS -> {
                // With a null token this branch does nothing, so the title, subtitle and button
                // keep what the layout inflates with.
                transactionToken?.let { token ->
                    binding.titleView.text = getString(R.string.mail_registration_complete_title)
                    binding.subtitleView.text = getString(R.string.mail_registration_complete_text)
                    binding.actionButton.apply {
                        text = getString(R.string.mail_registration_complete_button)
                        setOnClickListener {
                            // The token goes back under the extra name "key", so the caller must
                            // read that name after RESULT_OK.
                            setResult(Activity.RESULT_OK, Intent().putExtra("key", token))
                            finish()
                        }
                    }
                }
            }
            EXPIRED -> {
                binding.titleView.text = getString(R.string.mail_registration_expired_title)
                binding.subtitleView.text = getString(R.string.mail_registration_expired_text)
                binding.actionButton.apply {
                    text = getString(R.string.mail_registration_expired_button)
                    setOnClickListener { finish() }
                }
            }
            REGISTERED -> {
                binding.titleView.text = getString(R.string.mail_registration_registered_title)
                binding.subtitleView.text = getString(R.string.mail_registration_registered_text)
                binding.actionButton.apply {
                    text = getString(R.string.mail_send_complete_back_home_button_text)
                    setOnClickListener {
                        finish()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the lookup from onCreate; only SUCCESS sends an event, and the other two codes
        // send none.
        when (intArrayOf(SUCCESS, EXPIRED, REGISTERED).first { it == resultStatusCode }) {
            SUCCESS -> {
                firebaseAnalyticsDispatcher.send(
                    this,
                    OpenScreenType.MAIL_REGISTRATION
                )
            }
        }
    }

    private fun setUpToolbar() {
        // This is the first use of binding, so the layout is inflated here.
        val toolbar = binding.appBarLayout.toolbar
        toolbar.setNavigationIcon(R.drawable.btn_arrow_back)
        setSupportActionBar(toolbar)
        setTitle(R.string.registration_title)
    }
}
