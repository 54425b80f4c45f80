/*
 * A single function whose kind picks one of eight value conversions. Each conversion first casts
 * its input to the type it expects, so an input of the wrong type throws ClassCastException.
 */
package app.home.ui

import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleState
import com.gojuno.koptional.toOptional
import app.eldeza.result.EldeZaResult
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.manage.TodoValidationError
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.review.ReviewRuleResponseInterface

class ResultMapper(private val kind: Int) : Function1<Any, Any?> {

    override fun invoke(value: Any): Any? {
        val type = kind
        return when (type) {
            // Expects a Pair of a map and a tab. It gives the map's value for the tab's id as an
            // Optional, which is empty when the key is missing or maps to null.
            0 -> {
                val argument = value as Pair<*, *>
                val map = argument.first as Map<Any?, Any?>
                val a = (argument.second as HomeTab).tabId
                map[a].toOptional()
            }
            1 -> {
                val casted = value as Boolean
                casted
            }
            2 -> {
                val casted = value as Throwable
                if (casted is ApiStatusCodeError.ApiDetailError) {
                    if (casted.error is ApiStatusCodeError.Validation) TodoValidationError.build(casted.detail) else casted.error
                } else casted
            }
            3 -> {
                val (a, b, c) = value as Triple<*, *, *>
                val first = a as Boolean
                val second = b as Boolean
                val third = c as Boolean
                // True when at least one flag is set: (false, false, true) gives true, and only
                // (false, false, false) gives false.
                if (!first && !second && !third) false else true
            }
            4 -> {

                val cast = value as EldeZaResult.SimpleResult
                cast.result
            }
            5 -> {
                val casted = value as LifecycleState
                // Only the RESUME and PAUSE lifecycle events map to true; every other event gives
                // false.
                casted === LifecycleState.RESUME || casted === LifecycleState.PAUSE
            }
            6 -> {
                val casted = value as Boolean
                casted
            }
            else -> {
                // Kind 7 and any other kind outside 0 to 6 build the review form items from the
                // rules, in a fixed order: reviewer name, sex, recommend level, title, comment.
                val appState: ReviewRuleResponseInterface = value as ReviewRuleResponseInterface
                val rules = appState.rules
                listOf(
                    BelroRaFormItem.ReviewerName(rules.reviewerName),
                    BelroRaFormItem.Sex(rules.sex),
                    BelroRaFormItem.RecommendLevel(rules.recommendLevel),
                    BelroRaFormItem.Title(rules.title),
                    BelroRaFormItem.Comment(rules.comment)
                )
            }
        }
    }

}
