package app.collections2

/** Joins collections of codes into one text. */
object CollectionJoiner {
    /** The codes separated by ", ", e.g. ["AE010001", "AE010002"] gives "AE010001, AE010002". */
    fun join(codes: Iterable<String>): String = codes.joinToString(", ")
}
