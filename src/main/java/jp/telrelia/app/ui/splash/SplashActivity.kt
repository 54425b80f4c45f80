package jp.telrelia.app.ui.splash

import android.content.Intent
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.dialog.BaseActivity
import app.viewmodel2.ViewModelFactory
import com.adjust.sdk.Adjust
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.tutorial.TermsOfUseActivity
import jp.telrelia.app.util.Preference
import T9.AdjustAdidListener

/**
 * The launcher: the main screen once the terms of use are agreed, the terms of use (then the
 * tutorial) before that.
 */
class SplashActivity : BaseActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val REQUEST_TERMS_OF_USE = 1
    }

    /** This activity's component, made on first use (Hilt's activity component manager). */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, as the app's other start screens are.
        (generatedComponent() as SplashInjector).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Adjust.getAdid(AdjustAdidListener(this))
        start()
    }

    private fun start() {
        if (Preference.isAgreedTerms) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            startActivityForResult(Intent(this, TermsOfUseActivity::class.java), REQUEST_TERMS_OF_USE)
        }
    }

    /** A link from outside before the terms are agreed brings this screen back over the closed terms: it starts again. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        start()
    }

    /** Back from the terms of use leaves the app; an agreement went on to the tutorial. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TERMS_OF_USE) finish()
    }
}
