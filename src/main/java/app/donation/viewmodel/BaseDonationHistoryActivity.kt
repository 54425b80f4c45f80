package app.donation.viewmodel

import android.app.Activity
import android.content.Intent
import app.dialog.BaseActivity
import app.dialog.DialogUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException

/**
 * Base of the other-donation detail and posting screens.
 */
abstract class BaseDonationHistoryActivity : BaseActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    @JvmField
    var injected = false

    private val componentManager by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(this) }

    /** The activity component that injects the screen. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** On (true) while the screen is not in front; streams gated by it wait until it is resumed. */
    val activeObservable: Observable<Boolean> = visible.map { !it }

    /** Results of the screens started from here as (result code, data), starting with (RESULT_CANCELED, null). */
    val eventObservable: BehaviorRelay<Pair<Int, Intent?>> =
        BehaviorRelay.createDefault(Pair(Activity.RESULT_CANCELED, null))

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eventObservable.accept(Pair(resultCode, data))
    }

    /** The screen's view models come from the application's Hilt view model map. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    /** Called once the screen's theme is set, before its content is shown. */
    open fun onThemeApplied() {}

    fun showApiError(e: ApiException) = DialogUtils.showApiError(e, supportFragmentManager)

    fun showError(e: ApiException) = DialogUtils.showError(e, supportFragmentManager)
}
