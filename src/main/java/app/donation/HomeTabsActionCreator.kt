package app.donation

import app.events.AppStore
import app.preference.store.ProductListLayoutStore
import jp.telrelia.app.model.product.ProductListLayoutType

/**
 * The home tabs' layout choice: the stored layouts come from [dataStore]; a new choice for a tab
 * is written into the app store's per-tab layout map (the store keeps no map until one is set).
 */
class HomeTabsActionCreator(
    private val appStore: AppStore,
    override val dataStore: ProductListLayoutStore
) : DonationRepository {

    override fun updateLayoutType(tabId: Int, layoutType: ProductListLayoutType) {
        appStore.productListLayoutTypes.run {
            @Suppress("UNCHECKED_CAST")
            val map = (value as Map<Any, Any>?)?.toMutableMap() ?: return
            map[tabId] = layoutType
            accept(map)
        }
    }

    override fun updateChildTab(tabId: Int, childTabId: String) {
        appStore.selectedChildTabIds.run {
            @Suppress("UNCHECKED_CAST")
            val map = (value as Map<Any, Any>?)?.toMutableMap() ?: return
            map[tabId] = childTabId
            accept(map)
        }
    }
}
