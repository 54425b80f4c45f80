/*
 * Models a top-level home tab as a product list, a web view, or a parent of child tabs.
 */
package jp.telrelia.app.model.home

import java.io.Serializable

import jp.telrelia.app.model.product.ProductListApiParamsInterface

sealed class HomeTab : Serializable {
    abstract val tabId: Int
    abstract val name: String
    abstract val iconKind: Int?

    abstract class SingleList : HomeTab(), ProductListApiParamsInterface {
        abstract override val listParam: String
    }

    abstract class WebView : HomeTab(), HomeTabWebViewItemInterface {
        abstract override val listUrl: String
        abstract val needLoginFlg: Boolean
    }

    /**
     * Has no list parameter or URL of its own, so its childTabsList supplies those.
     */
    abstract class MultiList : HomeTab() {
        abstract val defaultChildTab: String?
        abstract val childTabsList: List<HomeChildTab>
    }
}
