/*
 * Function value that dispatches each Action to the receiver cast to ActionRelay, whatever kind
 * holds.
 */
package app.home.tab

import app.flux2.Action
import app.flux3.ActionRelay

class DispatchActionReference(
    val kind: Int,
    private val receiver: Any,
) : (Action) -> Unit
{

    override fun invoke(action: Action)
    {

        when (kind)
        {
            else -> (receiver as ActionRelay).dispatch(action)
        }

    }

}
