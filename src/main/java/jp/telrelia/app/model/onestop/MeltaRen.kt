/*
 * Exposes two PIN values, each held as Base64Text.
 */
package jp.telrelia.app.model.onestop

import app.mapper.Base64Text

interface MeltaRen {
    val electronicCertificatePin: Base64Text
    val supportPin: Base64Text
}
