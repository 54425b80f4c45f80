/*
 * Response shape of the index call that supplies the secret question items.
 */
package jp.telrelia.app.model.password.reissue

/**
 *  パスワードリクエスト関連のインターフェース
 */
interface EldeZaIndexResponseInterface {
    val secretList: List<EldeZaSecretItemInterface>
}
