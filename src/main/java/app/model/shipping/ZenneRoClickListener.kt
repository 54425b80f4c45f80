/*
 * Handles clicks for two unrelated screens and picks its behavior from the integer type given at
 * construction. Both target and argument are cast to whatever that type expects, so a mismatched
 * pairing fails with ClassCastException on the first click rather than at construction. Type 0
 * toggles the selection of a month row in a list and updates that screen's footer. Every other
 * type runs the terms-acceptance sequence on a TermsFragment.
 */
package app.model.shipping

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import jp.telrelia.app.R
import app.onboarding.TermsColorRunnable
import app.onboarding.TermsFragment

class ZenneRoClickListener(private val target: Any, private val type: Int, private val argument: Any): View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val listener = (target as UnlistedOrderAdapter).listener
                val adapter = listener.adapter
                val item = argument as ZenneRoSearchByMonthViewItem
                // Rows are matched on year and month, so every row for the clicked month flips its
                // selected flag. The list is rebuilt with new items rather than changed in place.
                adapter.items = adapter.items.map { viewItem ->
                    if (viewItem.year == item.year && viewItem.month == item.month) {
                        ZenneRoSearchByMonthViewItem(viewItem.year, viewItem.month, viewItem.itemCount, !viewItem.selected)
                    } else {
                        viewItem
                    }
                }
                adapter.notifyDataSetChanged()

                // Footer visibility is computed after the toggle, so deselecting the last selected
                // month hides the footer.
                listener.binding.showFooter = adapter.countSelected() > 0
            }
            else -> {
                fun lambda() {
                    val termsFragment = target as TermsFragment
                    termsFragment.firebaseAnalyticsDispatcher.trackAccepted()
                    termsFragment.binding.bodyLayout.isEnabled = false
                    // The argument must be the Hilt fragment context wrapper, and it supplies both
                    // the color lookup and the context handed to the runnable.
                    val activity = argument as FragmentContextWrapper
                    val primary = ContextCompat.getColor(activity, R.color.main_color_1)
                    termsFragment.binding.titleView.setTextColor(primary)
                    termsFragment.binding.iconView.isEnabled = false
                    termsFragment.webViewFragment.reload()
                    // TermsColorRunnable receives the same fragment and context and runs one
                    // second later on the main looper, after the reload has been requested.
                    Handler(Looper.getMainLooper()).postDelayed(
                        TermsColorRunnable(termsFragment, activity),
                        1000L
                    )
                }
                lambda()
            }
        }
    }
}
