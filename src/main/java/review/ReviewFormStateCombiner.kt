/*
 * Builds the screen's row list as the rule item, a spacer, the product item, a spacer, then the
 * form rows.
 */
package review

import app.callbacks4.ScreenItem
import io.reactivex.functions.Function3

class ReviewFormStateCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val r = t1 as ScreenItem.ReviewRuleItem
        val i = t2 as ScreenItem.ReviewProductItem
        val l = t3 as List<ScreenItem>
        // Four fixed rows come first. For example, two form rows give six items in all.
        val result = arrayOf(
            r,
            ScreenItem.EmptyItem,
            i,
            ScreenItem.EmptyItem
        ).toList() + l
        @Suppress("UNCHECKED_CAST")
        return result as R
    }
}
