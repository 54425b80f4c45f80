/*
 * Authentication methods for password reissue, each carrying a numeric id.
 */
package jp.telrelia.app.model.password.reissue

enum class EldeZaAuthType(val id: Int) {
    Telephone(1),
    Secret(2)
}
