package app.mapper

/** Screen-view event parameters from a map; entries without a value are left out. */
fun Map<String, String?>.toAnalyticsParams(): List<Map<String, String>> =
    listOf(mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
