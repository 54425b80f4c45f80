package app.filtering

import app.result.Result

/** The filtering conditions finished loading; carries the load's result. */
data class FilteringLoaded(val result: Result<*, *>)
