package app.onboarding

import androidx.core.content.ContextCompat
import app.viewmodel.hilt.SearchHostActivity
import jp.telrelia.app.R

class TermsColorRunnable(
    private val fragment: TermsFragment,
    private val host: SearchHostActivity.HostActivity
) : Runnable {

    override fun run() {
        with(fragment.binding) {
            // Sets the same body, title colour and icon state as TermsToggleHandler, without
            // touching the agree layout.
            bodyLayout.isEnabled = true
            titleView.setTextColor(ContextCompat.getColor(host, R.color.THEME_COLOR_100))
            iconView.isEnabled = true
        }
    }
}
