/*
 * Decides whether the fragment getContext fix is disabled by reading a set of flags from a
 * FlagComponent obtained for the application context. An empty set counts as disabled; otherwise a
 * Boolean taken from the set decides.
 */
package app.fragment2

import B0.E_2
import D3.e0
import android.content.Context
import com.google.common.collect.ImmutableSet as i_2

object FragmentContextFix {
    @JvmStatic
    fun isFragmentGetContextFixDisabled(context: Context): Boolean {
        val flags: i_2 = (E_2.b(FlagComponent::class.java, e0.d(context.applicationContext)) as FlagComponent).flags()
        e0.c(flags.h <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        // Without a bound flag the fix counts as disabled.
        if (flags.isEmpty()) {
            return true
        }
        return (flags.i_5() as q4.a_2).next() as Boolean
    }

    interface FlagComponent {
        fun flags(): i_2
    }
}
