/*
 * Holds the parameters of a cart track (current cart contents, added items and removed items) and
 * converts them into request entries. The nested Builder checks codes in its setters and stores
 * sets via toImmutableSet. build logs a warning when both the cart contents and the added items
 * are set, then passes itself to the private constructor, which turns each unset set into an empty
 * one. Internal constructors copy an existing instance into a builder and can apply a DSL block,
 * so edits to a copy are checked again. toMap fills the destination with this class's keys before
 * handing it to TrackingValues.toMap.
 */
package jp.co.elviro.rtoaster.core.data

import android.text.TextUtils
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.toImmutableSet
import jp.co.elviro.rtoaster.core.util.warn

class CartValues private constructor(builder: Builder) : TrackingValues(builder) {
    /**
     * カート内商品一覧.
     */
    val cartItemCodes: Set<String> = builder.cartItemCodes ?: emptySet()

    /**
     * カート投入商品一覧.
     */
    val cartAddItemCodes: Set<String> = builder.cartAddItemCodes ?: emptySet()

    /**
     * カートから削除した商品一覧.
     *
     *  wildcardを指定した場合、カート内商品状態が全削除される。
     */
    val cartRemoveItemCodes: Set<String> = builder.cartRemoveItemCodes ?: emptySet()

    /**
     * Builder constructed from values.
     */
    internal constructor(values: CartValues)
            : this(builder = Builder(values = values))

    /**
     * Builder constructed with DSL scope.
     */
    internal constructor(initializer: Builder.() -> Unit)
            : this(builder = Builder(initializer = initializer))

    /**
     * Builder constructed from values with DSL scope.
     */
    internal constructor(values: CartValues, initializer: Builder.() -> Unit)
            : this(builder = Builder(values = values, initializer = initializer))

    /**
     * Each cart item gets its own numbered key starting at 1, while added and removed codes are
     * each joined into one tab-separated value. For example, cartItemCodes {"X","Y"} with
     * cartAddItemCodes {"Z"} give item1_code=X, item2_code=Y and _rt.ac=Z. Empty sets write
     * nothing.
     */
    override fun toMap(destination: MutableMap<String, String>): MutableMap<String, String> {

        cartItemCodes.forEachIndexed { index, code ->
            destination[String.format(ITEM_CODE, index + 1)] = code
        }

        (if (cartAddItemCodes.isEmpty()) {
            null
        } else {
            cartAddItemCodes
        })?.let { destination[ADD_TO_CART] = TextUtils.join("\t", it) }

        (if (cartRemoveItemCodes.isEmpty()) {
            null
        } else {
            cartRemoveItemCodes
        })?.let { destination[REMOVE_FROM_CART] = TextUtils.join("\t", it) }

        // Parent entries are written last into the same map, so a shared key would take the
        // parent's value.
        return super.toMap(destination)
    }

    /**
     * CartValuesを構築するためのBuilder.
     */
    class Builder : TrackingValues.Builder {

        var cartItemCodes: Set<String>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // Every code, even in a one-element set, must pass checkBlank. Unlike the removal
                // setter, there is no wildcard rule here.
                value?.forEach { AppKeyValues.checkBlank(it) }
                field = value?.toImmutableSet()
            }

        var cartAddItemCodes: Set<String>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                value?.forEach { AppKeyValues.checkBlank(it) }
                field = value?.toImmutableSet()
            }

        var cartRemoveItemCodes: Set<String>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // Checks run only for two or more codes. Each code must pass checkBlank and must
                // not be "*", because the wildcard may only appear alone. One-element and empty
                // sets are stored without checks, which lets setCartRemoveAll through.
                value?.let {
                    if (it.size > 1) it else null
                }?.forEach {
                    AppKeyValues.checkBlank(it)

                    if (it == "*") {
                        throw RtoasterIllegalParameterException("Don't allow to specify item codes and '*' at the same collection.")
                    }
                }

                field = value?.toImmutableSet()
            }

        constructor() : super()

        /**
         * Copies go through the setters, so they are checked again. Every set arrives non-null,
         * possibly empty, so after a copy build sees both cartItemCodes and cartAddItemCodes as
         * set.
         */
        internal constructor(values: CartValues) : super(values) {
            cartItemCodes = values.cartItemCodes
            cartAddItemCodes = values.cartAddItemCodes
            cartRemoveItemCodes = values.cartRemoveItemCodes
        }

        /**
         * The block runs on a fresh builder, so its assignments pass through the validating
         * setters.
         */
        internal constructor(initializer: Builder.() -> Unit) : super() {
            this.initializer()
        }

        /**
         * The block runs after the copy, so its assignments override the copied sets.
         */
        internal constructor(values: CartValues, initializer: Builder.() -> Unit) : this(values = values) {
            this.initializer()
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun cartItemCodes(value: Set<String>?) = apply { cartItemCodes = value }

        @Throws(RtoasterIllegalParameterException::class)
        fun cartAddItemCodes(value: Set<String>?) = apply { cartAddItemCodes = value }

        @Throws(RtoasterIllegalParameterException::class)
        fun cartRemoveItemCodes(value: Set<String>?) = apply { cartRemoveItemCodes = value }

        /**
         * Stores the lone wildcard, which the size rule in the removal setter lets through.
         */
        fun setCartRemoveAll() = apply { cartRemoveItemCodes = setOf("*") }

        override fun build(): CartValues {
            // Only warns. Both sets are kept and both are written by toMap.
            if (cartItemCodes != null && cartAddItemCodes != null) {
                Logger.warn(
                    TAG,
                    """The cartItemCodes and the cartAddItemCodes are set both at the same time.
                    |It's deprecated because of it might not behave as your intended in the case.
                    """.trimMargin()
                )
            }

            return CartValues(builder = this)
        }
    }

    companion object {
        private const val TAG = "rtoaster.core.CartValues"

        /**
         * Format pattern for the numbered item keys. toMap fills it with a one-based index, so
         * index 0 becomes item1_code.
         */
        const val ITEM_CODE = "item%d_code"
        const val ADD_TO_CART = "_rt.ac"
        const val REMOVE_FROM_CART = "_rt.rc"
    }
}
