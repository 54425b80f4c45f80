/*
 * Screen name for a home tab, taken directly from the tab's name.
 */
package jp.telrelia.app.model.analyics

import jp.telrelia.app.model.home.HomeTab

class OpenScreenTypeHomeTab(homeTab: HomeTab) : OpenScreenTypeInterface {
    override val screenName: String = homeTab.name
}
