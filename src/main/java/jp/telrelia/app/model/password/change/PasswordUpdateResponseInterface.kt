package jp.telrelia.app.model.password.change

import jp.telrelia.app.model.login.HashCustomerIdInterface

/**
 *  パスワード更新 APIレスポンスインターフェース
 */
interface PasswordUpdateResponseInterface : HashCustomerIdInterface {
}
