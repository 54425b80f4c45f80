package app.util

/**
 * Splits a full name held as one string into its family and given parts.
 */
object NameSplitter {
    /** Splits at the first half- or full-width space; a name without one gives an empty second part. */
    fun split(name: String): Pair<String, String> {
        val parts = name.trim().split(' ', '\u3000', limit = 2)
        return parts[0] to parts.getOrElse(1) { "" }.trim()
    }
}
