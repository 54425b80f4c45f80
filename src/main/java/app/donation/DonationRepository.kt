package app.donation

import app.preference.store.ProductListLayoutStore
import jp.telrelia.app.model.product.ProductListLayoutType

/**
 * The donation data source handed to the home view models (they keep it for their actions).
 */
interface DonationRepository {
    /** Where the home tabs' choices are kept (the layout type per multi-list tab). */
    val dataStore: ProductListLayoutStore

    /** Makes a tab's product list layout the current one (the app store's layout types). */
    fun updateLayoutType(tabId: Int, layoutType: ProductListLayoutType)

    /** Makes a multi-list tab's child tab the selected one (the app store's selected child tab ids). */
    fun updateChildTab(tabId: Int, childTabId: String)
}
