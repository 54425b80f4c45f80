/*
 * Holds one recommendation result; content may be null, but the other fields may not.
 */
package app.callbacks3

data class RtoasterRecommendResponse(
    val elementId: String,
    val content: String?,
    val sessionId: String
)
