package app.common

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lazy initializers of the screens, chosen by [kind]; kind 2 gives the view-model provider of
 * [owner] (the review list's own view models).
 */
class KotlinModelCallbacks(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        else -> ViewModelProvider(owner as ViewModelStoreOwner)
    }
}
