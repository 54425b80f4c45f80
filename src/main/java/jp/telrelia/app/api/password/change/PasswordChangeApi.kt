/*
 * A Retrofit service for the password-change flow, made of three form-encoded POSTs under
 * policy_violation. Every call sends the customer hash and the policy hash. index and confirm
 * return no body and only signal completion or an error, while update returns a parsed
 * PasswordUpdateApiResponse.
 */
package jp.telrelia.app.api.password.change

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * confirm sends the password twice, as password and password02. update sends it once.
 */
interface PasswordChangeApi {
    /**
     * パスワード変更 初期化
     */
    @FormUrlEncoded
    @POST("policy_violation/index")
    fun index(
        @Field("hash_customer_id") hashCustomerId: String,
        @Field("policy_hash") policyHash: String
    ): Completable

    /**
     * パスワード変更 確認
     */
    @FormUrlEncoded
    @POST("policy_violation/confirm")
    fun confirm(
        @Field("hash_customer_id") hashCustomerId: String,
        @Field("policy_hash") policyHash: String,
        @Field("password") password: String,
        @Field("password02") password02: String
    ): Completable

    /**
     * パスワード変更 更新
     */
    @FormUrlEncoded
    @POST("policy_violation/update")
    fun update(
        @Field("hash_customer_id") hashCustomerId: String,
        @Field("policy_hash") policyHash: String,
        @Field("password") password: String
    ): Single<PasswordUpdateApiResponse>
}
