package jp.telrelia.app.ui.tutorial

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.onboarding.ActivityBindingProvider
import app.onboarding.InjectedTutorialActivity
import app.onboarding.TutorialPagerAdapter
import app.onboarding.ViewSupplier
import javax.inject.Inject
import jp.telrelia.app.ui.main.MainActivity

/**
 * The tutorial after the terms of use: pages STEP1 to STEP3 and, from API 33, the notification
 * appeal; its end opens the main screen as a new task.
 */
class TutorialActivity : InjectedTutorialActivity() {

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /** The pager layout's binding, set as the content view on first use. */
    val presenter: Lazy<Any?> = lazy(ActivityBindingProvider(this, 0))

    private val pagerLazy: Lazy<Any> = lazy(ViewSupplier(this, 0))

    val pager: ViewPager? get() = pagerLazy.value as? ViewPager

    var step: TutorialStep = TutorialStep.STEP1
        private set

    /** Resumes the notification appeal once the permission request answers. */
    var notificationPermissionContinuation: ((Boolean) -> Unit)? = null

    val requestNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            notificationPermissionContinuation?.invoke(isGranted)
            notificationPermissionContinuation = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val steps = if (Build.VERSION.SDK_INT >= 33) TutorialStep.values().toList()
            else listOf(TutorialStep.STEP1, TutorialStep.STEP2, TutorialStep.STEP3)
        pager?.adapter = TutorialPagerAdapter(supportFragmentManager, steps)
    }

    fun updateStep(step: TutorialStep) {
        this.step = step
    }

    fun onNotificationPermissionResult(isGranted: Boolean) {
        finishTutorial()
    }

    fun finishTutorial() {
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra("from_tutorial", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
