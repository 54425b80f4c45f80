/*
 * Exposes listUrl, which getUrlRelativeFrom uses as a path on a base URL.
 */
package jp.telrelia.app.model.home

interface HomeTabWebViewItemInterface {
    val listUrl: String
}
