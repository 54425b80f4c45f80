/*
 * Splits a child tab into List and WebView kinds, and each kind also implements the interface that
 * supplies its listParam or listUrl.
 */
package jp.telrelia.app.model.home

import java.io.Serializable

import jp.telrelia.app.model.product.ProductListApiParamsInterface

sealed class HomeChildTab : Serializable {
    abstract val childTabId: String
    abstract val name: String

    abstract class List : HomeChildTab(), ProductListApiParamsInterface {
        abstract override val listParam: String
    }

    abstract class WebView : HomeChildTab(), HomeTabWebViewItemInterface {
        abstract override val listUrl: String
    }
}
