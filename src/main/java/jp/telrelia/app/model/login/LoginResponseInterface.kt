/*
 * A login response adds nothing beyond the inherited hashCustomerId.
 */
package jp.telrelia.app.model.login

interface LoginResponseInterface : HashCustomerIdInterface
