package xj

import android.content.Context
import android.webkit.WebView

/** A plain web view for outside pages: no scroll reports. */
class SimpleWebView(context: Context) : WebView(context)
