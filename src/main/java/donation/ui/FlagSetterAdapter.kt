package donation.ui

import app.databinding.ArticleItemBinding2
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference that forwards the flag to the binding's favorite setter.
internal class FlagSetterAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Boolean, Any?> {
    /**
     * The bound receiver must be an ArticleItemBinding2, or this cast throws ClassCastException.
     */
    override fun invoke(p1: Boolean): Any? =
        (receiver as ArticleItemBinding2).setIsFavorite(p1)
}
