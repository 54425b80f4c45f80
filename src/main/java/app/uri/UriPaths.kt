package app.uri

import android.net.Uri

/** True when the URI's path starts with [path]; a URI without a path never matches. */
infix fun Uri.hasPath(path: String): Boolean = this.path?.startsWith(path) ?: false
