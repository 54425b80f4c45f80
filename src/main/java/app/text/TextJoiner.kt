package app.text

/** Builds a label from a main text and its qualifier, e.g. a status and the way it was reached. */
object TextJoiner {
    fun join(first: String, second: String): String = first + second
}
