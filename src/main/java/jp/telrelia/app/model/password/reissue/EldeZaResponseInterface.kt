/*
 * Response shape of password reissue, exposing the onetime id it returns.
 */
package jp.telrelia.app.model.password.reissue

/**
 *  パスワード再設定APIのレスポンス型
 */
interface EldeZaResponseInterface {
    val onetimeId: String
}
