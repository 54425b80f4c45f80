/*
 * Holds the parameters of a product-detail view track and turns them into request key/value pairs.
 * Values are set on the nested Builder, whose property setters check codes through
 * AppKeyValues.checkBlank and store sets via toImmutableSet. build passes the builder to the
 * private constructor, which copies the fields and turns a missing removal set into an empty one.
 * The internal constructors rebuild a builder from an existing instance and can run a DSL block on
 * it, so an edited copy goes through the same setter checks. toMap writes this class's keys and
 * then hands the same destination to TrackingValues.toMap.
 */
package jp.co.elviro.rtoaster.core.data

import android.text.TextUtils
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.toImmutableSet
import jp.co.elviro.rtoaster.core.util.warn

/**
 * 商品詳細画面閲覧Track parameter.
 *
 * ## 追加仕様
 *
 * - historyAddItemCodeを指定し、かつitemCodeも指定された場合、warningログが出る。
 *   - この場合、historyAddItemCodeの方が優先度が高い。
 */
class BrowsingValues private constructor(builder: Builder) : TrackingValues(builder) {

    /**
     * 単数閲覧商品情報.
     */
    val itemCode: String? = builder.itemCode

    /**
     * 閲覧商品履歴追加商品情報.
     */
    val historyAddItemCode: String? = builder.historyAddItemCode

    /**
     * 閲覧商品情報削除.
     *
     *  wildcardを指定した場合、閲覧商品履歴が全削除される.
     *
     *  未指定の場合は空集合。
     */
    val historyRemoveItemCodes: Set<String> = builder.historyRemoveItemCodes ?: emptySet()

    /**
     * Builder constructed from values.
     */
    internal constructor(values: BrowsingValues)
            : this(builder = Builder(values = values))

    /**
     * Builder constructed with DSL scope.
     */
    internal constructor(initializer: Builder.() -> Unit)
            : this(builder = Builder(initializer = initializer))

    /**
     * Builder constructed from values with DSL scope.
     */
    internal constructor(values: BrowsingValues, initializer: Builder.() -> Unit)
            : this(builder = Builder(values = values, initializer = initializer))

    /**
     * Only fields that are non-null or non-empty produce entries. For example, itemCode "A1" with
     * removal codes {"B","C"} yields item_code=A1 and _rt.rh="B\tC", in the set's iteration order.
     * When itemCode and historyAddItemCode are both set, both keys are written.
     */
    override fun toMap(destination: MutableMap<String, String>): MutableMap<String, String> {

        itemCode?.let { destination[ITEM_CODE] = it }
        historyAddItemCode?.let { destination[ADD_HISTORY] = it }
        (if (historyRemoveItemCodes.isEmpty()) {
            null
        } else {
            historyRemoveItemCodes
        })?.let { destination[REMOVE_HISTORIES] = TextUtils.join("\t", it) }

        // The parent writes its entries after these, into the same map, so any key it shares with
        // this class would replace the value written above.
        return super.toMap(destination)
    }


    /**
     * BrowsingValuesを構築するためのBuilder.
     */
    class Builder : TrackingValues.Builder {

        var itemCode: String? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // Null clears the value without a check. A non-null value must pass checkBlank,
                // which declares RtoasterIllegalParameterException, before it is stored.
                value?.let { AppKeyValues.checkBlank(it) }
                field = value
            }

        var historyAddItemCode: String? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // Same rule as itemCode: null is stored as is, and anything else is checked first.
                value?.let { AppKeyValues.checkBlank(it) }
                field = value
            }

        var historyRemoveItemCodes: Set<String>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // Checks run only for sets of two or more codes. In that case each code goes
                // through checkBlank, and a "*" is rejected because the wildcard must stand alone.
                // A one-element set, such as setOf("*") from setHistoryRemoveAll, and an empty set
                // are stored without these checks.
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
         * Values are copied through the setters, so they are checked again. The removal set
         * arrives as an empty set rather than null.
         */
        internal constructor(values: BrowsingValues) : super(values) {
            itemCode = values.itemCode
            historyAddItemCode = values.historyAddItemCode
            historyRemoveItemCodes = values.historyRemoveItemCodes
        }

        /**
         * The DSL block runs on an already constructed empty builder, so the setter checks apply
         * to its assignments.
         */
        internal constructor(initializer: Builder.() -> Unit) : this() {
            this.initializer()
        }

        /**
         * The block runs after the copy, so any property it assigns overrides the copied value.
         */
        internal constructor(values: BrowsingValues, initializer: Builder.() -> Unit) : this(values = values) {
            this.initializer()
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun itemCode(value: String?) = apply { itemCode = value }

        @Throws(RtoasterIllegalParameterException::class)
        fun historyAddItemCode(value: String?) = apply { historyAddItemCode = value }

        @Throws(RtoasterIllegalParameterException::class)
        fun historyRemoveItemCodes(value: Set<String>?) = apply { historyRemoveItemCodes = value }

        /**
         * Stores the lone wildcard, which the size rule in the removal setter lets through.
         */
        fun setHistoryRemoveAll() = apply { historyRemoveItemCodes = setOf("*") }

        override fun build(): BrowsingValues {
            // Only logs a warning. Both values stay on the builder and reach the built instance.
            if (itemCode != null && historyAddItemCode != null) {
                Logger.warn(
                    TAG,
                    """The itemCode and the historyAddItemCode are set together.
                    |In that case the historyAddItemCode is preferred than the itemCode.
                    """.trimMargin()
                )
            }

            return BrowsingValues(builder = this)
        }
    }

    companion object {
        private const val TAG = "rtoaster.core.BrowsingValues"

        const val ITEM_CODE = "item_code"
        const val ADD_HISTORY = "_rt.ah"
        const val REMOVE_HISTORIES = "_rt.rh"
    }
}
