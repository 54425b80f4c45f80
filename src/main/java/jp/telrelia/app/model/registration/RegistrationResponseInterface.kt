/*
 * Exposes the attestation limit that a registration response reports, as a Long.
 */
package jp.telrelia.app.model.registration

interface RegistrationResponseInterface {
    val attestationLimit: Long
}
