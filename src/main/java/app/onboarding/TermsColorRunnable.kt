/*
 * Runnable that enables the terms fragment's body layout and icon and sets the title text to
 * THEME_COLOR_100, resolved through the host context.
 */
package app.onboarding

import androidx.core.content.ContextCompat
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import jp.telrelia.app.R

class TermsColorRunnable(
    private val fragment: TermsFragment,
    private val host: FragmentContextWrapper
) : Runnable {

    override fun run() {
        // Reads the fragment's lateinit binding, so running this before onCreateView has assigned
        // it throws.
        with(fragment.binding) {
            bodyLayout.isEnabled = true
            titleView.setTextColor(ContextCompat.getColor(host, R.color.THEME_COLOR_100))
            iconView.isEnabled = true
        }
    }
}
