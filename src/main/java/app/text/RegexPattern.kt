package app.text

/**
 * A compiled regular expression kept as a constant by the password rules.
 */
class RegexPattern(pattern: String) {
    val regex = Regex(pattern)

    companion object {
        fun find(pattern: RegexPattern, text: CharSequence): MatchResult? = pattern.regex.find(text)
    }
}
