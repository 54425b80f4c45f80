/*
 * Collects recommendation request parameters and flattens them into a string map of request keys.
 * Values are set on a Builder, whose setters check each string with checkBlank and store immutable
 * copies of collections. RecommendationValues then takes a snapshot of the builder, turning absent
 * collections into empty ones. toMap first lets AppKeyValues write its entries into the
 * destination, then adds only the recommendation fields that are set.
 */
package jp.co.elviro.rtoaster.core.data

import android.text.TextUtils
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.toImmutableMap
import jp.co.elviro.rtoaster.core.util.toImmutableSet

/**
 * Every property is read-only; to change one, copy it through the constructor that takes existing
 * values plus an initializer.
 */
class RecommendationValues private constructor(builder: Builder) : AppKeyValues(builder) {
    val itemCodes: Set<String>
    val targetItemCodes: Map<ElementId, String>
    val excludedItemCodes: Set<String>
    val category1: String?
    val category2: String?
    val category3: String?
    val category4: String?
    val category5: String?
    val priceRange: PriceRange?

    constructor(initializer: Builder.() -> Unit) : this(Builder(initializer))

    constructor(values: RecommendationValues, initializer: Builder.() -> Unit) : this(Builder(values, initializer))

    /**
     * Enforces at least one bound, no negative bound, and from strictly below to:
     * PriceRange(100.0, 100.0) throws, PriceRange(100.0, 200.0) passes, PriceRange(to = 0.0)
     * passes.
     */
    data class PriceRange @Throws(RtoasterIllegalParameterException::class) constructor(val from: Double? = null, val to: Double? = null) {
        init {
            if (from == null && to == null) {
                throw RtoasterIllegalParameterException("Must specify either price from or price to.")
            } else if (from != null) {
                if (from < 0) {
                    throw RtoasterIllegalParameterException("Don't allow to specify that the price is less than to 0.")
                } else if (to != null && to <= from) {
                    throw RtoasterIllegalParameterException("Don't allow to specify that the price is less than to from value ($from).")
                }
            } else if (to != null && to < 0) {
                throw RtoasterIllegalParameterException("Don't allow to specify that the price is less than to 0.")
            }
        }
    }

    /**
     * Null collections from the builder become empty ones here, so toMap tests for emptiness and
     * never for null.
     */
    init {
        itemCodes = builder.itemCodes ?: setOf()
        targetItemCodes = builder.targetItemCodes ?: mapOf()
        excludedItemCodes = builder.excludedItemCodes ?: setOf()
        category1 = builder.category1
        category2 = builder.category2
        category3 = builder.category3
        category4 = builder.category4
        category5 = builder.category5
        priceRange = builder.priceRange
    }

    /**
     * Writes into and returns the same destination map, overwriting any entry already held under
     * one of these keys.
     */
    override fun toMap(destination: MutableMap<String, String>): MutableMap<String, String> {
        super.toMap(destination)
        // An empty set is treated like an unset one, so no item key is written.
        val itemCodes = if (itemCodes.isEmpty()) { null } else { itemCodes }
        itemCodes?.let {
            // One code goes under item_code; several are numbered from 1 in the set's iteration
            // order, so {"A","B"} gives item1_code=A and item2_code=B.
            if (it.count() == 1) {
                destination[ITEM_CODE] = it.joinToString()
            } else {
                it.forEachIndexed { i, code -> destination[ITEM_CODES.format(i + 1)] = code }
            }
        }
        val targetItemCodes = if (targetItemCodes.isEmpty()) { null } else { targetItemCodes }
        targetItemCodes?.let {
            // Each entry becomes "key value" using the ElementId's string form, and entries are
            // joined by tabs into one target value, for example "e1 X\te2 Y".
            val valueList = it.asIterable().map { "${it.key} ${it.value}" }
            destination[MULTI_TARGET_ITEMS] = TextUtils.join("\t", valueList)
        }
        val excludedItemCodes = if (excludedItemCodes.isEmpty()) { null } else { excludedItemCodes }
        // Excluded codes are joined by tabs into the single omit value.
        excludedItemCodes?.let { destination[EXCLUDE_ITEMS] = TextUtils.join("\t", it) }
        category1?.let { destination[RecommendationValues.CATEGORY1] = it }
        category2?.let { destination[RecommendationValues.CATEGORY2] = it }
        category3?.let { destination[RecommendationValues.CATEGORY3] = it }
        category4?.let { destination[RecommendationValues.CATEGORY4] = it }
        category5?.let { destination[RecommendationValues.CATEGORY5] = it }
        // Each bound that is set is written with two decimals, so from = 1500.0 becomes "1500.00";
        // a missing bound is left out.
        priceRange?.let { priceRange ->
            priceRange.from?.let { destination[PRICE_FROM] = "%.2f".format(it) }
            priceRange.to?.let { destination[PRICE_TO] = "%.2f".format(it) }
        }
        return destination
    }

    /**
     * Every property can be set either by assignment or by its fluent method, which returns the
     * builder so that calls can be chained.
     */
    class Builder : AppKeyValues.Builder {
        var itemCodes: Set<String>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // The forEach makes checkBlank run on each code before anything is stored; null
                // clears the field, and otherwise an immutable copy is kept.
                field = value?.forEach { checkBlank(it) }?.let { value?.toImmutableSet() }
            }
        var targetItemCodes: Map<ElementId, String>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // Only the map values pass through checkBlank; the ElementId keys are stored as
                // given.
                field = value?.forEach { checkBlank(it.value) }?.let { value?.toImmutableMap() }
            }
        var excludedItemCodes: Set<String>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                field = value?.forEach { checkBlank(it) }?.let { value?.toImmutableSet() }
            }
        var category1: String? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // A non-null category must pass checkBlank before it is stored; null clears it.
                field = value?.apply { checkBlank(this) }
            }
        var category2: String? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                field = value?.apply { checkBlank(this) }
            }
        var category3: String? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                field = value?.apply { checkBlank(this) }
            }
        var category4: String? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                field = value?.apply { checkBlank(this) }
            }
        var category5: String? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                field = value?.apply { checkBlank(this) }
            }
        var priceRange: PriceRange? = null

        constructor() : super()

        /**
         * Copying through the setters runs checkBlank again on every value taken from the existing
         * instance.
         */
        constructor(values: RecommendationValues) : super(values) {
            itemCodes = values.itemCodes
            targetItemCodes = values.targetItemCodes
            excludedItemCodes = values.excludedItemCodes
            category1 = values.category1
            category2 = values.category2
            category3 = values.category3
            category4 = values.category4
            category5 = values.category5
            priceRange = values.priceRange
        }

        /**
         * The initializer runs after the base constructor, so it can override any default.
         */
        constructor(initializer: Builder.() -> Unit) : this() { initializer() }

        constructor(values: RecommendationValues, initializer: Builder.() -> Unit) : this(values) { initializer() }

        @Throws(RtoasterIllegalParameterException::class)
        fun itemCodes(value: Set<String>?) = apply {
            itemCodes = value
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun targetItemCodes(value: Map<ElementId, String>?) = apply {
            targetItemCodes = value
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun excludedItemCodes(value: Set<String>?) = apply {
            excludedItemCodes = value
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun category1(value: String?) = apply {
            category1 = value
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun category2(value: String?) = apply {
            category2 = value
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun category3(value: String?) = apply {
            category3 = value
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun category4(value: String?) = apply {
            category4 = value
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun category5(value: String?) = apply {
            category5 = value
        }

        fun priceRange(value: PriceRange?) = apply {
            priceRange = value
        }

        /**
         * Reads the builder's current state at the moment of the call, so changing the builder
         * afterwards does not affect what was built.
         */
        override fun build() = RecommendationValues(this)
    }

    companion object {
        const val ITEM_CODE: String = "item_code"
        /**
         * Filled with the one-based index, so index 2 gives item2_code.
         */
        const val ITEM_CODES: String = "item%d_code"
        const val MULTI_TARGET_ITEMS: String = "target"
        const val EXCLUDE_ITEMS: String = "omit"
        const val CATEGORY1: String = "category1"
        const val CATEGORY2: String = "category2"
        const val CATEGORY3: String = "category3"
        const val CATEGORY4: String = "category4"
        const val CATEGORY5: String = "category5"
        const val PRICE_FROM: String = "price_from"
        const val PRICE_TO: String = "price_to"
    }
}
