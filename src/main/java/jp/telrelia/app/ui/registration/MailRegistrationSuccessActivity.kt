package jp.telrelia.app.ui.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonTextBinding2
import app.callbacks5.RegistrationCallback
import app.registration.RegistrationRepository
import app.dialog.SwipeBackActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.zalnevex.autobundle.AutoBundleField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.registration.RegistrationTransactionToken
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

/**
 * After registration: the mail went to mailAddress and its link lasts urlValidTime hours. Opened
 * again from that link (mode=regist with its id), it verifies the address and shows the outcome
 * on MailRegistrationCompleteActivity; a verified address goes on to the member form.
 */
class MailRegistrationSuccessActivity : SwipeBackActivity() {

    companion object {
        const val requestCode = 0
    }

    @Inject
    lateinit var registrationRepository: RegistrationRepository

    @AutoBundleField
    var mailAddress: String? = null

    @AutoBundleField
    var urlValidTime: String? = null

    val binding: ButtonTextBinding2 by lazy {
        DataBindingUtil.setContentView<ButtonTextBinding2>(this, R.layout.activity_mail_registration_succses)
    }

    val progressHud: KProgressHUD by lazy { KProgressHUD.create(this) }

    val progressDialog: KProgressHUD get() = progressHud

    fun progressDialog(): KProgressHUD = progressHud

    /** The mail's link when the screen was opened from it. */
    val deepLinkUri: Uri? get() = intent?.data

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jp.telrelia.app.StartInjection.inject(this)
        MailRegistrationSuccessActivityAutoBundle.bind(this, intent)
        setSupportActionBar(binding.content.toolbar)
        setTitle(R.string.registration_title)
        mailAddress?.let { binding.titleView.text = getString(R.string.mail_registration_success_title, it) }
        urlValidTime?.let { binding.bodyView.text = getString(R.string.mail_registration_success_valid_time, it) }
        binding.button.setOnClickListener { finish() }

        deepLinkUri?.takeIf { it.getQueryParameter("mode") == "regist" }
            ?.getQueryParameter("id")
            ?.let { verify(it) }
    }

    private fun verify(id: String) {
        progressHud.show()
        registrationRepository.verifyMail(id)
            .map { RegistrationCallback(6, id).invoke(it) as RegistrationTransactionToken }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ RegistrationCallback(10, this).invoke(it) }, {
                progressHud.dismiss()
                // Subcode 2: the address is registered already; anything else: the link has expired.
                val registered = (ApiException.of(it) as? ApiStatusCodeError)?.subcode == 2
                showComplete(if (registered) MailRegistrationCompleteActivity.REGISTERED else MailRegistrationCompleteActivity.EXPIRED, null)
            })
            .addTo(disposables)
    }

    fun showComplete(resultStatusCode: Int, token: RegistrationTransactionToken?) {
        val intent = Intent(this, MailRegistrationCompleteActivity::class.java)
            .putExtra("resultStatusCode", resultStatusCode)
        token?.let { intent.putExtra("transactionToken", it) }
        // only a verified address's page hands a result back (its token, for the member form)
        if (token != null) startActivityForResult(intent, requestCode) else { startActivity(intent); finish() }
    }

    /** The outcome closed: 会員情報の登録へ (RESULT_OK with the token under "key") opens the member form. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (data?.getSerializableExtra("key") as? RegistrationTransactionToken)?.takeIf { resultCode == RESULT_OK }?.let {
            startActivity(WebViewActivity.IntentFactory.createIntent(this, WebViewTarget.RegistrationTarget(this, it)))
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
