/*
 * Folds over an emission's coroutine context to check it against the collector.
 */
package flow

import kotlinx.coroutines.flow.internal.SafeCollector as h_2
import kotlinx.coroutines.internal.ScopeCoroutine as w_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class FlowInvariantCheck(@JvmField val collector: h_2<*>) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = collector.e[key]
        // For the Job key, the emitting job must lead back to the collector's job through scope
        // coroutines only. For example, if it is a scope coroutine whose parent is collectJob, the
        // loop climbs one level and the check passes. Any other job fails with
        // IllegalStateException.
        if (key === Job) {
            val collectJob = collectElement as Job?
            var emissionParent: Job? = element as Job
            // Climb through scope coroutines until the collecting job or another kind of job is reached.
            while (emissionParent != null) {
                if (emissionParent === collectJob || emissionParent !is w_2<*>) {
                    break
                }
                emissionParent = emissionParent.parent
            }
            check(emissionParent === collectJob) {
                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ${emissionParent}, expected child of ${collectJob}.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // A job is counted only when the collector's context also has one.
            return if (collectJob != null) count + 1 else count
        }

        // Every other element must be the identical instance found under its key in collector.e. A
        // mismatch returns Int.MIN_VALUE instead of the running count.
        return if (element !== collectElement) Int.MIN_VALUE else count + 1
    }
}
