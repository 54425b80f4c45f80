/*
 * Opens the system share sheet from WebView JavaScript with plain text built from the message and
 * URL. Methods marked @JavascriptInterface run on a WebView thread, not the main thread.
 */
package app.analytics3

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

/**
 * WebView内のJavaScriptからネイティブのSNS共有機能を呼び出すためのBridge実装クラス
 */
class ProductShareBridge(private val context: Context) : ProductShareInterface {

    /**
     * ネイティブで共有用シートを表示する
     *
     * @param title - 共有コンテンツのタイトル
     * @param message - 任意のメッセージ
     * @param url - 紹介したいプロダクトのUrl
     */
    @JavascriptInterface
    override fun showProductDetailShareSheet(title: String, message: String, url: String) {
        // For message "Hi" and url "u" the text is "Hi\nu"; an empty message leaves the URL alone.
        val content = if (message.isNotEmpty()) "$message\n$url" else url
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, content)
            putExtra(Intent.EXTRA_TITLE, title)
            putExtra(Intent.EXTRA_SUBJECT, title)
            type = "text/plain"
        }
        // NEW_TASK is required because the context given to the bridge need not be an Activity.
        val shareIntent = Intent.createChooser(sendIntent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(shareIntent)
    }
}
