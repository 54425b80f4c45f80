/*
 * Exposes hashCustomerId as a non-null string, which login responses inherit.
 */
package jp.telrelia.app.model.login

interface HashCustomerIdInterface {
    val hashCustomerId: String
}
