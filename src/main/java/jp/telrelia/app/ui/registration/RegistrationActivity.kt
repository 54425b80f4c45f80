package jp.telrelia.app.ui.registration

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks3.CallbackDispatcher
import app.callbacks3.UiActionHandler
import app.databinding.SearchFormBinding
import app.registration.RegistrationRepository
import app.dialog.SwipeBackActivity
import app.ui.LazyProgressHudProvider
import com.jakewharton.rxbinding3.widget.textChanges
import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException

/**
 * New member registration: the mail address to register. The API sends a mail with a link; the
 * success screen (MailRegistrationSuccessActivity) tells where it went and how long the link lasts.
 */
class RegistrationActivity : SwipeBackActivity() {

    companion object {
        const val requestCode = 0
        const val REQUEST_CODE = requestCode
    }

    @Inject
    lateinit var registrationRepository: RegistrationRepository

    val binding: SearchFormBinding by lazy {
        DataBindingUtil.setContentView<SearchFormBinding>(this, R.layout.activity_registration)
    }

    fun binding(): SearchFormBinding = binding

    /** The address last sent, handed on to the success screen. */
    var mailAddress: String = ""

    val progressHud: KProgressHUD by lazy { LazyProgressHudProvider(this, 1).invoke() as KProgressHUD }

    val progressDialog: KProgressHUD get() = progressHud

    fun loadingIndicator(): KProgressHUD = progressHud

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jp.telrelia.app.StartInjection.inject(this)
        setSupportActionBar(binding.root.toolbar)
        setTitle(R.string.registration_title)
        // The button is enabled only while an address is typed.
        binding.input.textChanges()
            .subscribe { binding.submitButton.isEnabled = it.isNotEmpty() }
            .addTo(disposables)
        binding.submitButton.setOnClickListener { register() }
    }

    private fun register() {
        mailAddress = binding.input.text.toString().trim()
        progressHud.show()
        // The link's valid time (hours) goes on to the success screen; errors go to a dialog.
        registrationRepository.register(mailAddress)
            .map { it.attestationLimit.toString() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { UiActionHandler(7, this).invoke(it) },
                { CallbackDispatcher(15, this).invoke(ApiException.of(it)) }
            )
            .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
