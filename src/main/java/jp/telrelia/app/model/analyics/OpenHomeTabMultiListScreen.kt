/*
 * The screen name joins the home tab's name and a Japanese layout label with a space.
 */
package jp.telrelia.app.model.analyics

import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListLayoutType

class OpenHomeTabMultiListScreen(homeTab: HomeTab, layoutType: ProductListLayoutType) :
    OpenScreenTypeInterface {
    override val screenName: String = run {
        val tabName = homeTab.name
        // This when has no else, so a new ProductListLayoutType value will not compile until it
        // gets a label here.
        val listType = when (layoutType) {
            ProductListLayoutType.LIST -> "リスト"
            ProductListLayoutType.STANDARD -> "標準"
            ProductListLayoutType.GRID -> "写真グリッド"
        }
        "$tabName $listType"
    }
}
