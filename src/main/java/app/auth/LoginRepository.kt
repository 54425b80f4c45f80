/*
 * Wraps the login and logout web services created from the injected Retrofit instance, and keeps
 * the hashed customer id in Preference. login sends the credentials and passes the reply through
 * LoginResponseMapper. On success it runs LoginSuccessAction with this repository, and failures
 * are converted by LoginErrorMapper.
 */
package app.auth

import app.actions.LoginSuccessAction
import app.callbacks3.RecommendSingleFactory
import app.functions.LoginErrorMapper
import app.mappers.LoginResponseMapper
import app.util.AppUtils
import jp.telrelia.app.api.error.mapOnApiDetailError as mapError
import retrofit2.Retrofit as ServiceLocator
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.telrelia.app.api.login.LoginApi
import jp.telrelia.app.api.login.LogoutApi
import jp.telrelia.app.model.login.LoginResponseInterface
import jp.telrelia.app.util.Preference

class LoginRepository(serviceLocator: ServiceLocator, appUtils: AppUtils, singleFactory: RecommendSingleFactory) : AuthRepository {

    private val loginApi: LoginApi = serviceLocator.create(LoginApi::class.java)
    private val logoutApi: LogoutApi = serviceLocator.create(LogoutApi::class.java)

    /**
     * No scheduler is applied here, so the caller chooses the thread.
     */
    override fun fetchSession(): Completable = loginApi.index()

    override fun logout(): Completable = logoutApi.logout(Preference.refreshToken.orEmpty())

    override fun clearCustomerId() {
        Preference.hashCustomerId = null
    }

    override fun saveCustomerId(hashCustomerId: String) {
        Preference.hashCustomerId = hashCustomerId
        // The id is stored first, then passed to the attribute update and to Rtoaster as the user
        // id.
        AppUtils.updateCustomerAttributes(hashCustomerId)
        Rtoaster.setUserId(hashCustomerId)
    }

    /**
     * mapError comes last, so its upstream includes failures from the request, the mapper and the
     * success action.
     */
    override fun login(loginId: String, password: String): Single<LoginResponseInterface> = loginApi
            .login(loginId, password)
            .map(LoginResponseMapper(3))
            .doOnSuccess(LoginSuccessAction(6, this@LoginRepository))
            .mapError(LoginErrorMapper(2))
}
