/*
 * Returns the LoginViewModel held in the activity's view model store. It is created with the
 * activity's factory on the first request and reused after that.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import jp.telrelia.app.ui.login.LoginActivity

class LoginViewModelProvider(private val activity:LoginActivity): () -> Any {
    override fun invoke(): Any {
        val factory = activity.viewModelFactory
        return ViewModelProvider(
            activity.viewModelStore,
            factory
        ).get(LoginViewModel::class.java)
    }
}
