package app.text

/** Cuts text to at most max characters (analytics parameters have a length cap). */
fun removeOverLength(max: Int, text: String): String = if (text.length > max) text.substring(0, max) else text
