/*
 * Pairs a verification code with an app transaction key as a Serializable value.
 */
package jp.telrelia.app.model.registration

import java.io.Serializable

data class RegistrationTransactionToken(
    val verificationCode: String,
    val appTransactionKey: String
) : Serializable
