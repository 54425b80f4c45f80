/*
 * Declares the phone number, split into three parts, and the furigana name fields an implementer
 * supplies.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable

/**
 * ワンストップ特例申請に必要な情報を持つオブジェクト
 */
interface OneStopRequestingInput : Serializable {
    val phoneNumber1: String
    val phoneNumber2: String
    val phoneNumber3: String
    val familyNameFurigana: String
    val firstNameFurigana: String
}
