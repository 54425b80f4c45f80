/*
 * Exposes the app transaction key carried by a mail verification response.
 */
package jp.telrelia.app.model.registration

interface MailVerifyResponseInterface {
    val appTransactionKey: String
}
