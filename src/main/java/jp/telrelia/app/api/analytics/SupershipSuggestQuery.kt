/*
 * Holds the keyword that was queried, serialized under "requests" in
 * SupershipSuggestImpressionParams.
 */
package jp.telrelia.app.api.analytics

data class SupershipSuggestQuery(
    val keyword: String,
)
