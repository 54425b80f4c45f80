/*
 * Pairs each to-do check type with a string code, "3" or "4".
 */
package jp.telrelia.app.model.manage

enum class ToDoCheckType(val typeNum: String) {
    FinalReturnFixed("3"),
    DonationCertificate("4"),
}
