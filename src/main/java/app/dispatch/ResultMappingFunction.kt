/*
 * Adapts a Kotlin function to an RxJava Function, casting source by index before passing p1 to it.
 * Indices 4 and 9 use the two banner constructors, with p1 cast to a BannerItem. Index 2 uses
 * ResponseMapper, 3 and 5 call source uncast, and every other index uses ResponseMapper2.
 */
package app.dispatch

import app.callbacks4.ResponseMapper2
import app.config.BannerConstructor
import app.locale.BannerConstructorRef
import app.rx.mapping.ResponseMapper
import io.reactivex.functions.Function

// Applies [source], which [index] identifies.
class ResultMappingFunction(
  val index: Int,
  val source: Function1<Any?, Any?>,
) : Function<Any, Any?> {
  /**
   * A source whose type does not match its index makes the cast throw.
   */
  override fun apply(p1: Any): Any? = when (index) {
    0 -> (source as ResponseMapper2).invoke(p1)
    1 -> (source as ResponseMapper2).invoke(p1)
    2 -> (source as ResponseMapper).invoke(p1)
    3 -> source.invoke(p1)
    4 -> (source as BannerConstructor).invoke(p1 as app.callbacks3.BannerItem)
    5 -> source.invoke(p1)
    6 -> (source as ResponseMapper2).invoke(p1)
    7 -> (source as ResponseMapper2).invoke(p1)
    8 -> (source as ResponseMapper2).invoke(p1)
    9 -> (source as BannerConstructorRef).invoke(p1 as app.callbacks3.BannerItem)
    10 -> (source as ResponseMapper2).invoke(p1)
    11 -> (source as ResponseMapper2).invoke(p1)
    else -> (source as ResponseMapper2).invoke(p1)
  }
}
