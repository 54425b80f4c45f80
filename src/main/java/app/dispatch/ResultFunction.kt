/*
 * Adapts a Kotlin function to an RxJava Function by index. Index 2 treats source as a DetailMapper
 * and p1 as a NewsApiResponse, and every other index treats source as a PagingMapper and passes p1
 * unchanged.
 */
package app.dispatch

import app.news.DetailMapper
import io.reactivex.functions.Function

// Applies [source], which [index] identifies.
class ResultFunction(
  val index: Int,
  val source: Function1<Any?, Any?>,
) : Function<Any, Any?> {
  override fun apply(p1: Any): Any? = when (index) {
    0 -> (source as PagingMapper).invoke(p1)
    1 -> (source as PagingMapper).invoke(p1)
    2 -> (source as DetailMapper).invoke(p1 as jp.telrelia.app.api.news.NewsApiResponse)
    3 -> (source as PagingMapper).invoke(p1)
    4 -> (source as PagingMapper).invoke(p1)
    else -> (source as PagingMapper).invoke(p1)
  }
}
