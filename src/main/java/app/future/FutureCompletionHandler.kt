/*
 * Runs as a completion callback for the job, receiving the Throwable the job ended with or null
 * when it ended normally. It forwards that outcome to state.
 */
package app.future

import kotlinx.coroutines.JobSupport as I_2
import kotlinx.coroutines.Incomplete as a0_2
import kotlinx.coroutines.JobSupportKt as m0_2
import kotlinx.coroutines.CompletedExceptionally as q_2

import androidx.concurrent.futures.CallbackToFutureAdapter as b_2

import java.util.concurrent.CancellationException

/**
 * Completes the future held by [state] with the outcome of [job] once the job has finished.
 */
class FutureCompletionHandler(
    private val state: b_2.a_2<Any?>,
    private val job: I_2,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        if (e != null) {
            when (e) {
                is CancellationException -> {
                    // On cancellation, d is set to true. Then a, b and c are cleared, but only
                    // when b exists and its b.cancel(true) returns true.
                    state.d = true
                    val future = state.b
                    if (future != null && future.b.cancel(true)) {
                        state.a = null
                        state.b = null
                        state.c = null
                    }
                }
                else -> {
                    // Any other error is passed on unchanged through state.b.
                    state.b(e)
                }
            }
        } else {
            // With no error, the job's state from y() is inspected. An Incomplete state means the
            // callback ran too early, and a CompletedExceptionally state rethrows its stored a
            // instead of completing state.
            val result = when (val result = job.y()) {
                is a0_2 -> throw IllegalStateException("This job has not completed yet")
                is q_2 -> throw result.a
                else -> m0_2.a(result)
            }
            // Only a normal completion reaches here, passing on the value returned by m0_2.a.
            state.a(result)
        }
    }
}
