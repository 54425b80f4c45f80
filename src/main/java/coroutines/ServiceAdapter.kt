/*
 * Combines several unrelated interfaces in one class, with mode affecting getIntValue only. apply
 * turns a review list and three flags into display rows, create converts a text-line parcel into a
 * recognition result, and createComponent passes its container to the registrar's lambda. The
 * companion holds stand-alone helpers for identity hex strings, duration formatting, task logging,
 * continuation names and animator sets. No mutable state is shared; mode is fixed at construction.
 */
package coroutines

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.ComponentContainer
import components.ComponentFactory
import internals.DispatchedContinuation
import io.reactivex.functions.Function4
import app.product.view.ReviewRow
import tasks.Task
import tasks.TaskQueue
import tasks.TaskRunner
import text.TextRecognitionResult
import util.CollectionUtils
import jp.telrelia.app.ui.common.SimpleDialogFragment.Factory
import app.util.GeometryUtils
import util.ListUtilsAction
import vision.Converter
import vision.LineParcel
import vision.Strings
import java.util.ArrayList
import java.util.Arrays
import kotlin.coroutines.Continuation

class ServiceAdapter(
    @JvmField val mode: Int
) : Factory, Converter,
    Function4<Any, Any, Any, Any, Any>,
    ComponentFactory {
    /**
     * Only mode 1 takes the first branch; every other mode, including MODE_NONE and MODE_DEFAULT,
     * takes the second.
     */
    override fun getIntValue(): Any = when (mode) {
        1 -> (S4_2.b.get() as R4_2).g0().toInt()
        else -> (S4_2.b.get() as R4_2).m().toInt()
    }

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        val reviews = t1 as List<*>
        val hasError = t2 as Boolean
        val loading = t3 as Boolean
        val full = t4 as Boolean

        val result = mutableListOf<Any?>()
        // An empty reviews list always yields an empty result, whatever the three flags are.
        if (reviews.isNotEmpty()) {
            result.addAll(reviews)

            if (hasError) {
                // ErrorItem is appended only when hasError and full are true and loading is false;
                // hasError with any other combination appends LoadingItem.
                if (full && !loading) {
                    result.add(ReviewRow.ErrorItem)
                } else {
                    result.add(ReviewRow.LoadingItem)
                }
            }
        }
        return result
    }

    companion object {
        /**
         * MODE_NONE and MODE_DEFAULT are both 0, so the code cannot tell them apart.
         */
        const val MODE_NONE = 0

        const val MODE_DEFAULT = 0

        @JvmStatic
        fun identityHex(o: Any?): String = Integer.toHexString(System.identityHashCode(o))

        // Rounds a nanosecond duration to s, ms or µs and right-aligns it to six characters.
        @JvmStatic
        fun formatDuration(durationNs: Long): String {
            val formatted = when {
                // Negative values are rounded away from zero and positive ones are rounded to
                // nearest: -1_500 gives -2 µs, 999_499 gives 999 µs and 999_500 gives 1 ms. The
                // seconds label ends with a space so that every unit is two characters long.
                durationNs <= -999_500_000 -> "${(durationNs - 500_000_000) / 1_000_000_000} s "
                durationNs <= -999_500 -> "${(durationNs - 500_000) / 1_000_000} ms"
                durationNs <= 0 -> "${(durationNs - 500) / 1_000} \u00b5s"
                durationNs < 999_500 -> "${(durationNs + 500) / 1_000} \u00b5s"
                durationNs < 999_500_000 -> "${(durationNs + 500_000) / 1_000_000} ms"
                else -> "${(durationNs + 500_000_000) / 1_000_000_000} s "
            }
            // Values shorter than six characters are padded on the left, so 1_234_567 gives "  1
            // ms"; longer values are not cut.
            return String.format("%6s", formatted)
        }

        @JvmStatic
        fun logMessage(mi: Task, id: TaskQueue, tag: String) {
            val threadName = id.name
            val file = mi.name
            // The tag is left-aligned and padded to 22 characters, so the task names line up in
            // the fine-level log.
            val longName = String.format("%-22s", tag)

            TaskRunner.logger.fine("$threadName $longName: $file")
        }

        @JvmStatic
        fun toSafeString(e: Continuation<*>): String =
            if (e is DispatchedContinuation<*>) {
                e.toString()
            } else {
                // If toString throws, the class name is used in its place, so this call always
                // returns a string.
                runCatching { "$e@${identityHex(e)}" }.getOrElse { e.javaClass.name + "@" + identityHex(e) }
            }

        // Adds an empty animator spanning the longest delay plus duration in front of the others.
        @JvmStatic
        fun playTogetherWithDelay(set: AnimatorSet, animators: ArrayList<Animator>) {
            // For example, a 100 delay plus 200 duration and a 0 delay plus 250 duration give 300,
            // the end of the last animator.
            val duration = animators.fold(0L) { acc, animator ->
                maxOf(acc, animator.startDelay + animator.duration)
            }
            val durationAnimator = ValueAnimator.ofInt(0, 0).apply { this.duration = duration }
            // The caller's list is changed in place: the empty 0 to 0 animator is inserted at
            // index 0, and the set then lasts at least the computed span.
            animators.add(0, durationAnimator)
            set.playTogether(animators)
        }
    }

    override fun create(arg: Any?): Any {
        val p4Arg = arg as LineParcel
        val points = GeometryUtils.computeCorners(p4Arg.box)

        // An empty text becomes "" and an empty language becomes "und"; the bounding rectangle is
        // derived from the corners computed from the box.
        val languageToUse = if (Strings.isEmpty(p4Arg.text)) "" else p4Arg.text
        val boundingBox = GeometryUtils.boundingRect(points)
        val langCode = if (Strings.isEmpty(p4Arg.language)) "und" else p4Arg.language

        CollectionUtils.map(java.util.Arrays.asList(p4Arg.elements), ListUtilsAction(4))
        p4Arg.box.angle

        return TextRecognitionResult.TextLine(languageToUse, boundingBox, points, langCode)
    }

    override fun createComponent(container: ComponentContainer): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
}
