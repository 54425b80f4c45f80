/*
 * Dispatches one-argument callbacks by kind, using two captured values, first and second, whose
 * types depend on the kind. One branch configures a recommendation request builder, one returns a
 * count text for the typed input, and the rest push a result fragment.
 */
package app.callbacks3

import app.callbacks4.ScreenItem
import app.databinding.SearchEditBinding
import app.passwordreset.FinishableFragment
import app.passwordreset.PasswordResetFragment
import jp.co.elviro.rtoaster.core.data.ElementId
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RecommendationValues
import jp.telrelia.app.R

@Suppress("UNCHECKED_CAST")
class FunctionDispatcher(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val builder: RecommendationParameter.Builder = o as RecommendationParameter.Builder
            val ids = first as List<String>
            // Wraps each id string in ElementId and keeps the order; an empty list gives no
            // element ids.
            builder.elementIds(ids.map { ElementId(it) })
            builder.values(second as RecommendationValues)
            Unit
        }
        1 -> {
            val sequence = o as CharSequence
            val s = sequence.toString()
            // Only the binding's context is used, to supply resources to the count text.
            val context = (second as SearchEditBinding).inputField.context
            val item = first as ScreenItem.TextMultiLineItem
            item.formItem.getCountText(s, context.resources)
        }
        else -> {
            // Adds the reissue result screen on top of the current one
            (first as PasswordResetFragment).parentFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                // Uses add rather than replace, so the password reset fragment stays beneath the
                // result screen; the tag identifies the added fragment in the manager.
                add(R.id.fragmentContainer, second as FinishableFragment, "PASSWORD_REISSUE_RESULT")
                commit()
            }
            Unit
        }
    }
}
