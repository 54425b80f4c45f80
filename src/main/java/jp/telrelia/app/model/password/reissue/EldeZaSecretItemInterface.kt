package jp.telrelia.app.model.password.reissue

/**
 *  秘密の質問の一覧APIのレスポンスでの秘密の質問のスケルトンインターフェース
 */
interface EldeZaSecretItemInterface {
    /**
     * Its Int type matches the secretId that EldeZaRequestParams.Secret sends.
     */
    val secretId: Int
    val secretName: String
}
