/*
 * Function value that forwards its argument according to kind: kinds 0 and 1 dispatch an Action to
 * an ActionRelay, and any other kind pushes a Pair into a PublishRelay.
 */
package app.home.tab

import com.jakewharton.rxrelay2.PublishRelay as c_2
import kotlin.Pair as i_2
import app.flux2.Action
import app.flux3.ActionRelay

class DispatchAcceptReference(
    val kind: Int,
    private val receiver: Any,
) : (Any) -> Unit
{

    override fun invoke(any: Any)
    {
        when (kind)
        {
            0, 1 -> (receiver as ActionRelay).dispatch(any as Action)
            else -> (receiver as c_2<i_2<*, *>>).accept(any as i_2<*, *>)
        }
    }

}
