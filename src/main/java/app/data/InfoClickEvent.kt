package app.data

/** A message the withholding-slip screen shows to the user. */
data class InfoClickEvent(val message: String) : java.io.Serializable
