package app.apiresult

import app.result.Result

/** A finished request's [result] together with the [items] it was made for. */
class ResultEvent(val result: Result<*, *>, val items: List<*>)
