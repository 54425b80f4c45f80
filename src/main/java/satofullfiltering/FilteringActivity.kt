package satofullfiltering

import android.app.Activity
import android.content.Intent
import android.view.Menu
import app.dialog.BaseActivity
import app.dialog.DialogUtils
import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import java.io.Serializable

/**
 * Base of the filter screens: shows loading, keeps the chosen conditions as the screen's result
 * (extra "filteringConditionMap") and offers the reset entry only while they differ from the
 * conditions the screen opened with.
 */
abstract class FilteringActivity : BaseActivity() {

    private val progressHud by lazy { KProgressHUD.create(this) }

    /** The filter screens have no Hilt base: the donation history's is injected before it is made. */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        (this as? jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity)?.let { jp.telrelia.app.StartInjection.inject(it) }
        super.onCreate(savedInstanceState)
    }

    /** Its view models (FilteringViewModel) come from the app's Hilt view-model map. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    /** On (true) while the screen is not in front; streams gated by it wait until it is resumed. */
    val activeObservable: Observable<Boolean> = visible.map { !it }

    /** Whether the current conditions differ from the initial ones. */
    var hasDifferentToInitial = false
        private set

    fun emitLoading(loading: Boolean) {
        if (loading) progressHud.show() else progressHud.dismiss()
    }

    fun emitFilteringConditions(conditions: HashMap<FilteringConditionParameterName, FilteringConditionMapValue>) {
        setResult(Activity.RESULT_OK, Intent().putExtra("filteringConditionMap", conditions as Serializable))
    }

    fun emitHasDifferentToInitial(different: Boolean) {
        hasDifferentToInitial = different
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        for (i in 0 until menu.size()) menu.getItem(i).isEnabled = hasDifferentToInitial
        return super.onPrepareOptionsMenu(menu)
    }

    fun showApiError(e: ApiException) = DialogUtils.showApiError(e, supportFragmentManager)
}
