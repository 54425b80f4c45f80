/*
 * Runs one of two actions chosen by type. Type 0 pushes a fragment into a search result's child
 * stack. Any other type checks password strength, or yields NONE when the Boolean argument is
 * false. tag and data are cast to what the chosen branch needs, so a mismatched pair throws
 * ClassCastException.
 */
package app.search.ui

import app.dialog.BaseFragment
import app.time.PasswordStrengthChecker
import io.reactivex.Single
import jp.telrelia.app.R
import jp.telrelia.app.model.password.strength.PasswordStrengthLevel
import jp.telrelia.app.model.password.strength.PasswordStrengthRequestParams

class ActionFunction(
    private val tag: Any,
    private val type: Int,
    private val data: Any,
) : (Any) -> Any {
    override fun invoke(param: Any): Any {
        // The argument must be a Boolean for every type, even type 0 where it goes unused;
        // anything else throws here.
        val judgeResult = param as Boolean
        return when (type) {
            // data opens over the results in the result's own stack, so Back returns to the
            // results. It returns Unit.
            0 -> {
                (tag as SearchResultFragment).childFragmentManager.beginTransaction().apply {
                    addToBackStack(null)
                    replace(R.id.search_table_wrap, data as BaseFragment)
                    commit()
                }
                Unit
            }
            else -> {
                if (judgeResult) {
                    (tag as PasswordStrengthChecker).strengthService.checkStrength(data as PasswordStrengthRequestParams)
                } else {
                    Single.just(PasswordStrengthLevel.NONE)
                }
            }
        }
    }
}
