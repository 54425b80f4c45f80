package app.preference.store

import jp.telrelia.app.model.product.ProductListLayoutType
import jp.telrelia.app.util.Preference

/**
 * The home tabs' last choices kept in Preference: per home tab id, the child tab id last selected
 * and the product-list layout last used. A setter copies the stored map and writes it back whole.
 */
class HomeTabPreferenceStore : ProductListLayoutStore {
    override fun getName(index: Int): String? = Preference.getHomeTabIdToLastSelectedChildTabIdMap()[index]

    override fun setName(index: Int, name: String) {
        Preference.setHomeTabIdToLastSelectedChildTabIdMap(
            Preference.getHomeTabIdToLastSelectedChildTabIdMap().toMutableMap().apply { this[index] = name })
    }

    override fun getLayoutType(index: Int): ProductListLayoutType? =
        Preference.getHomeTabIdToLastSelectedProductListLayoutTypeMap()[index]

    override fun setLayoutType(index: Int, layoutType: ProductListLayoutType) {
        Preference.setHomeTabIdToLastSelectedProductListLayoutTypeMap(
            Preference.getHomeTabIdToLastSelectedProductListLayoutTypeMap().toMutableMap().apply { this[index] = layoutType })
    }
}
