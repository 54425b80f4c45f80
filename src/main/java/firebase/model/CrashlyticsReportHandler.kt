/*
 * Bridges two callback interfaces onto one object. As a Task continuation it logs whether a
 * Crashlytics report was enqueued and, on success, removes the report file. As an RxJava predicate
 * it defers to a function stored in target. Both read the type field, but every path ends in the
 * else branch, so type never changes the outcome.
 */
package firebase.model

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import firebase.logging.CrashlyticsLogger
import io.reactivex.functions.Predicate

class CrashlyticsReportHandler(@JvmField val type: Int, @JvmField val target: Any?) :
  Continuation<ReportResult, Boolean>, Predicate<Any> {
  // Logs the outcome of enqueuing a report and deletes its file on success
  override fun then(task: Task<ReportResult>): Boolean {
    val result: Boolean
    when (type) {
      else -> {
        if (task.isSuccessful) {
          val report = task.result
          CrashlyticsLogger.INSTANCE.debug("Crashlytics report successfully enqueued to DataTransport: ${report.reportId}")
          val file = report.reportFile
          // A failed delete is only logged as a warning, and the result stays true because the
          // enqueue itself succeeded.
          if (file.delete()) {
            CrashlyticsLogger.INSTANCE.debug("Deleted report file: ${file.path}")
          } else {
            CrashlyticsLogger.INSTANCE.warn(null, "Crashlytics could not delete report file: ${file.path}")
          }
          result = true
        } else {
          LogInstrumentation.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
          result = false
        }
      }
    }
    return result
  }
  
  @Suppress("UNCHECKED_CAST")
  override fun test(value: Any): Boolean = when (type) {
    else -> (target as Function1<Any, Boolean>).invoke(value)
  }
}
