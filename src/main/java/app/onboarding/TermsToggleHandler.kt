/*
 * Function called with a Boolean: it sets the agree row's enabled state to that value, always
 * enables the body layout and icon, and colours the title with THEME_COLOR_100 from the host
 * context.
 */
package app.onboarding

import androidx.core.content.ContextCompat
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import jp.telrelia.app.R

class TermsToggleHandler(
    private val fragment: TermsFragment,
    private val host: FragmentContextWrapper
) : Function1<Boolean, Unit> {

    override fun invoke(toEnabled: Boolean) {
        with(fragment.binding) {
            checkAgreeLayout.isEnabled = toEnabled
            bodyLayout.isEnabled = true
            titleView.setTextColor(ContextCompat.getColor(host, R.color.THEME_COLOR_100))
            iconView.isEnabled = true
        }
    }
}
