/*
 * Collects purchase data (items and an optional subtotal) on top of the base tracking values and
 * flattens it into string request parameters. Values are set on a Builder, which rejects negative
 * numbers, and the Builder is frozen into a PurchasingValues by build() or one of the secondary
 * constructors. toMap writes the purchase keys first and then hands the same map to the base class
 * to add its own entries.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.toImmutableList

/**
 * the purchasing information
 */
class PurchasingValues private constructor(
    builder: Builder
) : TrackingValues(builder) {

    /**
     * A null item list from the builder becomes an empty list, so toMap writes no item keys.
     */
    val purchasingItems = builder.purchasingItems ?: emptyList()
    val subtotal = builder.subtotal

    /**
     * converts to the [Map] instance for the parameters.
     */
    override fun toMap(destination: MutableMap<String, String>): MutableMap<String, String> {
        // Parameter numbers start at 1. The item at index 0 writes "item1_code", and its price and
        // quantity go to "item1_price" and "item1_qty" only when they are non-null.
        purchasingItems.forEachIndexed { index, purchasingItem ->
            val num = index + 1
            destination[ITEM_CODE.format(num)] = purchasingItem.itemCode
            purchasingItem.price?.also {
                // Prices are written with two decimals, so 1.5 becomes "1.50".
                destination[ITEM_PRICE.format(num)] = "%.2f".format(it)
            }
            purchasingItem.quantity?.also {
                destination[ITEM_QUANTITY.format(num)] = it.toString()
            }
        }
        subtotal?.also {
            destination[SUBTOTAL] = "%.2f".format(it)
        }
        // The purchase keys are already in destination when the base class adds its entries and
        // returns the map.
        return super.toMap(destination)
    }

    data class PurchasingItem @Throws(RtoasterIllegalParameterException::class) constructor(
        val itemCode: String,
        val price: Double? = null,
        val quantity: Int? = null
    ) {
        /**
         * Runs on every PurchasingItem creation, including copy(). It checks itemCode with
         * AppKeyValues.checkBlank and throws for a negative price or quantity, while zero is
         * allowed.
         */
        init {
            AppKeyValues.checkBlank(itemCode)
            if (price != null && price < 0) {
                throw RtoasterIllegalParameterException("Don't allow to specify that the price is less than to 0.")
            }
            if (quantity != null && quantity < 0) {
                throw RtoasterIllegalParameterException("Don't allow to specify that the price is less than to 0.")
            }
        }
    }

    class Builder : TrackingValues.Builder {

        constructor() : super()

        /**
         * Copies the item list and subtotal of an existing instance, so the builder starts from
         * those values.
         */
        constructor(values: PurchasingValues) : super(values) {
            purchasingItems = values.purchasingItems
            subtotal = values.subtotal
        }

        constructor(initializer: Builder.() -> Unit) : this() {
            initializer()
        }

        constructor(values: PurchasingValues, initializer: Builder.() -> Unit) : this(values) {
            purchasingItems = values.purchasingItems
            subtotal = values.subtotal
            initializer()
        }

        /**
         * [PurchasingItem] instances to the attributes of the purchase.
         */
        var purchasingItems: List<PurchasingItem>? = null
            set(value) {
                // A null value stays null, and any other list is stored through toImmutableList.
                field = value?.toImmutableList()
            }

        fun purchasingItems(value: List<PurchasingItem>?) = apply {
            purchasingItems = value
        }

        /**
         * total price to the attributes of the purchase.
         */
        var subtotal: Double? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // Only negative values are rejected, so 0.0 and null are both accepted.
                if (value != null && value < 0.0) {
                    throw RtoasterIllegalParameterException("Don't allow to specify that the price is less than to 0.")
                }
                field = value
            }

        @Throws(RtoasterIllegalParameterException::class)
        fun subtotal(value: Double?) = apply {
            subtotal = value
        }

        override fun build(): PurchasingValues = PurchasingValues(this)
    }

    @Suppress("unused")
    constructor(values: PurchasingValues) : this(Builder(values))

    @Suppress("unused")
    constructor(initializer: Builder.() -> Unit) : this(Builder(initializer))

    @Suppress("unused")
    constructor(values: PurchasingValues, initializer: Builder.() -> Unit) :
            this(Builder(values, initializer))

    /**
     * The item templates take the 1-based item number through format, so ITEM_PRICE with 2 gives
     * "item2_price".
     */
    companion object {
        internal const val SUBTOTAL = "subtotal"
        internal const val ITEM_CODE = "item%d_code"
        internal const val ITEM_PRICE = "item%d_price"
        internal const val ITEM_QUANTITY = "item%d_qty"
    }

}
