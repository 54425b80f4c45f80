package jp.telrelia.app.model.password.reissue

import jp.telrelia.app.model.login.HashCustomerIdInterface

/**
 *  パスワード再設定の確認 APIレスポンスインターフェース
 */
interface PasswordConfirmResponseInterface : HashCustomerIdInterface
