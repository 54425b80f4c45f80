/*
 * Holds an installation id and its auth token as a value. Two instances are equal when both fields
 * match, nulls included, and hashCode combines the same two fields so that equal ids hash alike.
 */
package firebase.model

class FirebaseInstallationId(@JvmField val fid: String?, @JvmField val authToken: String?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FirebaseInstallationId) return false
    if (fid != other.fid) return false
    if (authToken != other.authToken) return false
    return true
  }

  override fun hashCode(): Int = (fid?.hashCode() ?: 0) * 31 + (authToken?.hashCode() ?: 0)

  override fun toString(): String = "FirebaseInstallationId(fid=${this.fid}, authToken=${this.authToken})"
}
