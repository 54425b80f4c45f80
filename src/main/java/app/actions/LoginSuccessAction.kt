package app.actions

import app.auth.LoginRepository
import io.reactivex.functions.Consumer
import jp.telrelia.app.model.login.LoginResponseInterface

/** Side effects on a successful answer; [kind] selects which one runs (6: the login keeps the customer id). */
class LoginSuccessAction(private val kind: Int, private val target: Any) : Consumer<LoginResponseInterface> {
    override fun accept(response: LoginResponseInterface) {
        when (kind) {
            else -> (target as LoginRepository).saveCustomerId(response.hashCustomerId)
        }
    }
}
