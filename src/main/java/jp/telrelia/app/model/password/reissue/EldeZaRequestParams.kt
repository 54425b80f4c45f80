/*
 * Request parameters for password reissue, where each subclass fixes its own auth type: Telephone
 * sends three phone number parts and Secret sends a question id and answer.
 */
package jp.telrelia.app.model.password.reissue

/**
 *  パスワード再設定APIのリクエストパラメータ
 */
sealed class EldeZaRequestParams private constructor(
    val email: String,
    val authType: EldeZaAuthType
) {
    class Telephone(email: String, val tel1: String, val tel2: String, val tel3: String) :
        EldeZaRequestParams(email, EldeZaAuthType.Telephone)
    class Secret(email: String, val secretId: Int, val secretAnswer: String) :
        EldeZaRequestParams(email, EldeZaAuthType.Secret)
}
