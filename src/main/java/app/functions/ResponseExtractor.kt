package app.functions

/**
 * Takes the latest search response out of the (event, response) pair that withLatestFrom builds,
 * so the result screen can act on an event with the response it belongs to.
 */
class ResponseExtractor(val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = (value as Pair<*, *>).second!!
}
