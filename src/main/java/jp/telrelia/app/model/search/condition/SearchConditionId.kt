/*
 * Holds one condition ID together with an optional name, and implements java.io.Serializable.
 */
package jp.telrelia.app.model.search.condition

import java.io.Serializable

data class SearchConditionId(
    val conditionId: String,
    val name: String?,
) : Serializable
