/*
 * Holds the detail part of an API error response as one Moshi-mapped data class, where each JSON
 * key becomes a nullable property, so a key absent from a response comes through as null rather
 * than failing. Snake_case keys are bound to camelCase properties through the aliased Json
 * annotation. The same instance can be handed to code typed against either implemented interface.
 */
package jp.telrelia.app.api.error

import com.squareup.moshi.Json as q_2

import jp.telrelia.app.model.donationhistory.DonationHistoryPostingValidationErrorMessagesInterface
import jp.telrelia.app.model.review.ReviewRegistrationValidationErrorMessagesInterface

/**
 * Most properties hold a list of strings per request field, while accountLockFlg, customerId and
 * policyValidationToken are single values. The overridden properties meet both interfaces at once,
 * so one parsed error object serves review registration and donation history posting alike.
 */
data class ApiErrorDetail(
    @q_2(name = "login_id")
    val loginId: List<String>?,
    val password: List<String>?,
    @q_2(name = "account_lock_flg")
    val accountLockFlg: Boolean?,
    @q_2(name = "customer_id")
    val customerId: String?,
    @q_2(name = "policy_validation_token")
    val policyValidationToken: String?,
    val email: List<String>?,
    @q_2(name = "auth_type")
    val authType: List<String>?,
    val tel: List<String>?,
    val tel01: List<String>?,
    val tel02: List<String>?,
    val tel03: List<String>?,
    @q_2(name = "secret_id")
    val secretId: List<String>?,
    @q_2(name = "secret_password")
    val secretPassword: List<String>?,
    @q_2(name = "hash_customer_id")
    val hashCustomerId: List<String>?,
    @q_2(name = "policy_hash")
    val policyHash: List<String>?,
    val password02: List<String>?,
    @q_2(name = "auth_code")
    val authCode: List<String>?,
    @q_2(name = "onetime_id")
    val onetimeId: List<String>?,
    @q_2(name = "product_id")
    val productId: List<String>?,
    val year: List<String>?,
    @q_2(name = "news_id")
    val newsId: List<String>?,
    @q_2(name = "order_detail_id")
    override val orderDetailId: List<String>?,
    @q_2(name = "reviewer_name")
    override val reviewerName: List<String>?,
    @q_2(name = "sex")
    override val sex: List<String>?,
    @q_2(name = "recommend_level")
    override val recommendLevel: List<String>?,
    @q_2(name = "title")
    override val title: List<String>?,
    @q_2(name = "comment")
    override val comment: List<String>?,
    @q_2(name = "mode")
    override val mode: List<String>?,
    @q_2(name = "order_id")
    override val orderId: List<String>?,
    @q_2(name = "payment_date")
    override val paymentDate: List<String>?,
    @q_2(name = "payment_amount")
    override val paymentAmount: List<String>?,
    @q_2(name = "message")
    override val message: List<String>?,
    @q_2(name = "note")
    override val note: List<String>?
) : ReviewRegistrationValidationErrorMessagesInterface, DonationHistoryPostingValidationErrorMessagesInterface
