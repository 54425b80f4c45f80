/*
 * Declares read-only string properties for four basic identity details plus alternate name and
 * address values, with no logic.
 */
package jp.telrelia.app.model.ninsho

/**
 * 基本4情報
 */
interface NinshoCertBasicInfoInterface {
    /**
     * 氏名
     */
    val fullName: String

    /**
     * 生年月日
     */
    val birthday: String

    /**
     * 性別
     */
    val gender: String

    /**
     * 住所
     */
    val address: String

    val fullNameAlt: String

    val addressAlt: String
}
