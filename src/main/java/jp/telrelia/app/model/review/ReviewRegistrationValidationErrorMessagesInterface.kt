/*
 * Holds per-field validation messages returned for a review submission.
 */
package jp.telrelia.app.model.review

interface ReviewRegistrationValidationErrorMessagesInterface {
    val orderDetailId: List<String>?
    val reviewerName: List<String>?
    val sex: List<String>?
    val recommendLevel: List<String>?
    val title: List<String>?
    val comment: List<String>?

    fun reviewRegistrationValidationErrorMessagesJoined(): String {
        // Null fields count as empty, and messages join in field order, one per line. For example,
        // title ["a"] and comment ["b","c"] give "a\nb\nc".
        return listOf(orderDetailId, reviewerName, sex, recommendLevel, title, comment).map { it.orEmpty() }.flatten().joinToString("\n")
    }
}
