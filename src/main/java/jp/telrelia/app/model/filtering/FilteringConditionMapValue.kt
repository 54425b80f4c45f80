/*
 * Serializable value-and-name pair for a chosen filter option; createFrom copies just those two
 * fields from a condition item.
 */
package jp.telrelia.app.model.filtering

import java.io.Serializable

data class FilteringConditionMapValue(
        val value: String,
        val name: String
) : Serializable {
    companion object {
        fun createFrom(item: FilteringConditionItemInterface) = FilteringConditionMapValue(
                value = item.value,
                name = item.name
        )
    }
}
