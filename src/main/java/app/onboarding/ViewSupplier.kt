/*
 * Supplier whose result depends on methodCallMode. Mode 0 casts the activity to TutorialActivity
 * and returns the viewPager of the PagerBinding taken from presenter.value. Any other mode casts
 * it to RegistrationActivity and returns the SearchFormBinding. A cast that does not match the
 * activity throws ClassCastException.
 */
package app.onboarding

import androidx.databinding.DataBindingUtil
import app.dialog.BaseActivity
import jp.telrelia.app.R
import app.databinding.PagerBinding
import app.databinding.SearchFormBinding
import jp.telrelia.app.ui.registration.RegistrationActivity
import jp.telrelia.app.ui.tutorial.TutorialActivity

internal class ViewSupplier(
    val baseActivity: BaseActivity,
    private val methodCallMode: Int
) : () -> Any {
    override fun invoke(): Any {
        var value: Any
        when(methodCallMode) {
            0 -> {
                val tutorialActivity = baseActivity as TutorialActivity
                val pagerBinding = tutorialActivity
                    .presenter.value as PagerBinding

                value = pagerBinding.viewPager
            }
            else ->  {
                val registrationActivity = baseActivity as RegistrationActivity
                // Side effect: each invoke calls setContentView again, replacing the activity's
                // whole content with a new activity_registration inflation.
                value = DataBindingUtil.setContentView<SearchFormBinding>(
                    registrationActivity, R.layout.activity_registration )
            }
        }
        return value
    }
}
