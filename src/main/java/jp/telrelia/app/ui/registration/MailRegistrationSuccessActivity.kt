package jp.telrelia.app.ui.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonTextBinding2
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

/**
 * After registration: the mail went to mailAddress and its link lasts urlValidTime hours. Opened
 * again from that link (mode=regist with its id), it verifies the address and shows the outcome
 * on MailRegistrationCompleteActivity.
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
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressHud.dismiss()
                showComplete(MailRegistrationCompleteActivity.SUCCESS, RegistrationTransactionToken(id, it.appTransactionKey))
            }, {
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
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
