package jp.telrelia.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks2.ActionDispatcher
import app.callbacks3.CallbackDispatcher
import app.mapper.observeOnMain
import app.ui.ActionClickListener
import app.ui.BaseHiltActivity
import app.ui.ClickListenerAdapter
import app.ui.ConsumerAdapter
import app.ui.ConsumerAdapterC
import app.ui.ConsumerAdapterD
import app.ui.DialogClickListener
import app.ui.LazyComponentProvider
import app.ui.LazyProgressHudProvider
import app.ui.LinkClickListener
import app.ui.LoginViewModel
import app.ui.LoginViewModelProvider
import app.viewmodel2.ViewModelFactory
import com.kaopiz.kprogresshud.KProgressHUD
import app.databinding.ProfileFormBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

/**
 * Login screen: login id and password, links to registration, the forgotten-password steps and
 * the coupon page. A successful login stores the token (LoginRepository) and goes on to backUrl
 * or the main screen; errors come back through LoginViewModel.loginError.
 */
class LoginActivity : BaseHiltActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
        const val EXTRA_APP_BACK_URL = "app_back_url"
        const val EXTRA_OPEN_CALENDAR = "EXTRA_OPEN_CALENDAR"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }

    /**
     * Opened from the delivery calendar: after the login the main screen opens the calendar.
     */
    object IntentBuilder {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            LoginActivity.createIntent(context).putExtra(EXTRA_OPEN_CALENDAR, true)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    val binding: ProfileFormBinding by lazy { LazyComponentProvider(this).invoke() as ProfileFormBinding }

    val viewModel: LoginViewModel by lazy { LoginViewModelProvider(this).invoke() as LoginViewModel }

    val sessionViewModel: Lazy<KProgressHUD> = lazy { LazyProgressHudProvider(this, 0).invoke() as KProgressHUD }

    val progressHud: KProgressHUD get() = sessionViewModel.value

    val disposables = CompositeDisposable()

    /**
     * True while the screen is in front; the policy-violation step waits for it.
     */
    val eventRelay: Observable<Any> get() = visible.map { it }

    var backUrl: String? = null

    var openCalendar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backUrl = intent.getStringExtra(EXTRA_APP_BACK_URL)
        openCalendar = intent.getBooleanExtra(EXTRA_OPEN_CALENDAR, false)
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.login_title)

        binding.loginButton.setOnClickListener(ActionClickListener(0, this))
        binding.registrationButton.setOnClickListener(ClickListenerAdapter(0, this))
        binding.passwordForgetText.setOnClickListener(DialogClickListener(0, this))
        binding.couponText.setOnClickListener(LinkClickListener(0, this))

        viewModel.loginSucceeded.observeOnMain()
            .subscribe(ConsumerAdapterC(0, app.callbacks2.CallbackDispatcher(1, this)))
            .addTo(disposables)
        viewModel.loginError.observeOnMain()
            .subscribe(ConsumerAdapterD(0, ActionDispatcher(2, this)))
            .addTo(disposables)
        // Keeps the visibility replay warm, so eventRelay gives the current state at once.
        visible.subscribe().addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.logScreen(this, OpenScreenType.LOGIN)
    }

    /**
     * Forgotten password: once the screen is in front, the reissue steps replace the form.
     */
    fun observeAccountUnlock() {
        visible.filter { it }.take(1)
            .subscribe(ConsumerAdapter(0, CallbackDispatcher(2, this)))
            .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
