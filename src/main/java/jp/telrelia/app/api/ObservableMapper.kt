package jp.telrelia.app.api

/** Applies this mapping function to [raw]: the step MapFunction takes for its kinds past 11. */
fun ((Any?) -> Any?).applyObservableMapper(raw: Any?): Any? = this(raw)
