/*
 * Bundles the element IDs to recommend for, the custom recommendation values and an optional
 * tracker. They are set on a Builder and fixed by build() or the secondary constructors. The ID
 * count is limited when set on the builder, and an empty or null list is rejected when the
 * parameter is constructed. build() also warns when target item code keys are not among the
 * element IDs.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.model.ITracker
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.toImmutableList
import jp.co.elviro.rtoaster.core.util.warn

/**
 * the display information for recommendation
 */
class RecommendationParameter private constructor(
    builder: Builder
) {

    /**
     * Thrown from the constructor, so build() fails when no element IDs were set or the list is
     * empty.
     */
    val elementIds: List<ElementId> = builder
        .elementIds
        ?.toImmutableList()
        ?.takeIf { it.isNotEmpty() }
        ?: throw RtoasterIllegalParameterException(
            "The element ID can't be specified empty or null."
        )

    /**
     * Without custom values, a default RecommendationValues is built from an empty builder.
     */
    val values = builder.values ?: RecommendationValues.Builder().build()

    val tracker = builder.tracker

    /**
     * Delegates to the values' own validation and adds no checks of its own.
     */
    internal fun validate() {
        values.validate()
    }

    class Builder {

        constructor()

        constructor(parameter: RecommendationParameter) {
            elementIds = parameter.elementIds
            values = parameter.values
            tracker = parameter.tracker
        }

        constructor(initializer: Builder.() -> Unit) : this() {
            initializer()
        }

        constructor(parameter: RecommendationParameter, initializer: Builder.() -> Unit) : this(parameter) {
            initializer()
        }

        /**
         * the list of element id
         */
        var elementIds: List<ElementId>? = null
            @Throws(RtoasterIllegalParameterException::class)
            set(value) {
                // Up to 15 IDs are accepted, and a 16th makes the setter throw. All three
                // elementIds(...) overloads go through this setter.
                if (value != null && value.size > MAX_NUM_ELEMENT_IDS) {
                    val message = "The size of element ids must be less than or equal to 15."
                    throw RtoasterIllegalParameterException(message)
                }
                field = value
            }

        @Throws(RtoasterIllegalParameterException::class)
        fun elementIds(elementIds: List<ElementId>?) = apply {
            this.elementIds = elementIds
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun elementIds(vararg elementIds: ElementId) = apply {
            this.elementIds = elementIds.toImmutableList()
        }

        @Throws(RtoasterIllegalParameterException::class)
        fun elementIds(vararg elementIds: String) = apply {
            // Wraps each string in an ElementId before the size check runs.
            this.elementIds = elementIds.asSequence().map { ElementId(it) }.toList()
        }

        /**
         * the custom values for the recommendation
         */
        var values: RecommendationValues? = null

        fun values(values: RecommendationValues?) = apply { this.values = values }

        /**
         * the custom tracker to track the behaviors
         */
        var tracker: ITracker? = null

        fun tracker(tracker: ITracker) = apply { this.tracker = tracker }

        /**
         * generates a new [RecommendationParameter] instance
         */
        fun build(): RecommendationParameter {
            // This check only logs a warning and never stops the build.
            values?.targetItemCodes?.run {
                for (key in keys) {
                    // Comparing with != true also covers null elementIds, in which case every
                    // target item code key is warned about.
                    if (elementIds?.contains(key) != true) {
                        val message = "$key of the target item code keys isn't contained" +
                                " in the element IDs."
                        Logger.warn(TAG, message)
                    }
                }
            }
            // The constructor may still throw here when elementIds is null or empty.
            return RecommendationParameter(this)
        }
    }

    companion object {
        private const val MAX_NUM_ELEMENT_IDS = 15

        private const val TAG = "rtoaster.core.RecommendationParameter"
    }

    @Suppress("unused")
    constructor(parameter: RecommendationParameter) : this(Builder(parameter))

    @Suppress("unused")
    constructor(initializer: Builder.() -> Unit) : this(Builder(initializer))

    @Suppress("unused")
    constructor(parameter: RecommendationParameter, initializer: Builder.() -> Unit) :
            this(Builder(parameter, initializer))
}
