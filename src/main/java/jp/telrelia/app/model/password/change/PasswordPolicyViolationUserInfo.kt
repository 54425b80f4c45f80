package jp.telrelia.app.model.password.change

import java.io.Serializable

/**
 *  パスワードポリシー違反時のユーザー情報
 */
data class PasswordPolicyViolationUserInfo(
    val hashCustomerId: String,
    val policyHash: String
) : Serializable
