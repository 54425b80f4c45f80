/*
 * Gets the PasswordChangeApi from the service locator once, at construction, and exposes its
 * confirm, index and update calls as Rx types for PasswordChangeDataSource. confirm and index each
 * pass the API stream and a numbered mapper to n2_2.d and return a Completable. update maps each
 * response through DelegatingMapper and then hands the stream to ThreadUtils.handleErrors.
 */
package app.account.password

import app.rx.mapping.CompletionMapper
import com.google.android.gms.internal.measurement.n2_2
import app.api.mapper.DelegatingMapper
import app.functions.ErrorTransformer
import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.api.password.change.PasswordChangeApi
import jp.telrelia.app.model.password.change.PasswordUpdateResponseInterface
import app.callbacks3.ResultMapper
import network.ServiceLocator
import app.util.ThreadUtils
import app.donation.IndexedTransformer

/**
 * パスワード変更リポジトリ
 */
class PasswordChangeRepository(
    serviceLocator: ServiceLocator
) : PasswordChangeDataSource
{
    /** PasswordChangeApi のインタフェースです。 */
    val api: PasswordChangeApi =
        serviceLocator.get(PasswordChangeApi::class.java)

    /**
     * パスワード変更を確認する
     */
    override fun confirm(hashCustomerId: String, policyHash: String, email: String?, passwordConfirmation: String?): Completable
    {
        return n2_2.d(api.confirm(hashCustomerId, policyHash, email, passwordConfirmation), ResultMapper(1))
    }

    override fun index(hashCustomerId: String, policyHash: String): Completable
    {
        return n2_2.d(api.index(hashCustomerId, policyHash), CompletionMapper(2))
    }

    /**
     * パスワードを変更する
     */
    override fun update(hashCustomerId: String, policyHash: String, email: String?): Single<PasswordUpdateResponseInterface>
    {
        // The map step is applied before handleErrors wraps the stream, so handleErrors receives
        // values that DelegatingMapper has already converted.
        return ThreadUtils.handleErrors(
            api.update(hashCustomerId, policyHash, email)
                .map(DelegatingMapper(4, ErrorTransformer(4))),
            IndexedTransformer(5)
        )
    }
}
