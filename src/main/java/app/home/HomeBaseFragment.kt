/*
 * Base for home tab fragments, which expose their tab and can reload or clear their content.
 */
package app.home

import app.dialog.BaseFragment
import jp.telrelia.app.model.home.HomeTab

abstract class HomeBaseFragment : BaseFragment() {
    abstract fun getHomeTab(): HomeTab?
    abstract fun reloadContent()
    abstract fun clearContent()
    var homeTabReady = false
}
