package app.errors

import app.result.Result
import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException

/**
 * Numbered error mappers of the search result screen. ErrorMapper (kind 1) wraps what its extractor
 * gives in a failed Result, so errorsOf() lets it through.
 */
class ErrorMapper(private val kind: Int, private val extract: (Any) -> ApiException) :
    Function<Any, Result<Any, ApiException>> {
    override fun apply(item: Any): Result<Any, ApiException> = Result.Failure(extract(item))
}

/**
 * ErrorExtractor (kind 2) gives the ApiException an error item stands for: the exception itself,
 * the error of a failed Result, or any other throwable turned into an ApiException.
 */
class ErrorExtractor(private val kind: Int) : (Any) -> ApiException {
    override fun invoke(item: Any): ApiException = when (item) {
        is Result.Failure<*> -> invoke(item.error)
        is ApiException -> item
        else -> ApiException.of(item as Throwable)
    }
}
