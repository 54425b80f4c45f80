package app.mapper

/** The item codes of a recommendation request, in the order given. */
fun keysOf(vararg keys: String): List<String> = keys.toList()
