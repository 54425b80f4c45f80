package util

/** The donation year as a number ("2024" gives 2024); null when missing or not a number. */
fun String?.parseYear(): Int? = this?.toIntOrNull()
