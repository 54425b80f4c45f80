package app.collections2

/** Joins collections of codes into one text. */
object CollectionJoiner {
    /** The codes separated by ", ", e.g. ["AE010001", "AE010002"] gives "AE010001, AE010002". */
    fun join(codes: Iterable<String>): String = codes.joinToString(", ")

    /** A filter section's key (its group of parameter names, e.g. region, prefecture, shop) as the name an update of the group is sent under: the first. */
    fun toParameterName(key: Any?): jp.telrelia.app.model.filtering.FilteringConditionParameterName? =
        (key as? Iterable<*>)?.firstOrNull() as? jp.telrelia.app.model.filtering.FilteringConditionParameterName
}
