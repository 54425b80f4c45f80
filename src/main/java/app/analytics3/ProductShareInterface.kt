package app.analytics3

/**
 * What the WebView's JavaScript may call to share a product through the native share sheet.
 */
interface ProductShareInterface {
    fun showProductDetailShareSheet(title: String, message: String, url: String)
}
