/*
 * Adapts a Kotlin function to an RxJava Predicate: for any lambdaType, test calls the wrapped
 * function and casts its result to Boolean.
 */
package app.functions

import io.reactivex.functions.Predicate

@Suppress(
    "ClassName",
    "SENSELESS_COMPARISON"
)
class LambdaPredicate(private val lambdaType: Int, private val this_ : (Any)->Any) : Predicate<Any>{
    override fun test(res: Any): Boolean {
        return when(lambdaType){
            else ->{
                this_.invoke(res) as Boolean
            }
        }
    }



}
