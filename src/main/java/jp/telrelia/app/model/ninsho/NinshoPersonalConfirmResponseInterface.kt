/*
 * Holds three nullable values from a personal confirmation; confirmation succeeds only when the
 * encryption parameter, hash strings and initial vector are all non-null and non-blank.
 */
package jp.telrelia.app.model.ninsho

interface NinshoPersonalConfirmResponseInterface {
    /**
     * 照合情報
     */
    val hashStrings: String?

    /**
     * 暗号化パラメータ
     */
    val encryptionParameter: String?

    /**
     * 初期ベクトル
     */
    val initialVector: String?

    /**
     * 照合（本人確認）成功
     */
    val isConfirmed: Boolean
        get() = listOf(encryptionParameter, hashStrings, initialVector).none { it.isNullOrBlank() }
}
