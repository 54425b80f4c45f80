/*
 * Groups stateless helpers: checks that throw the matching exception, UTC calendar math that cuts
 * a timestamp down to midnight, and view helpers for the keyboard, keyed tags and image URIs. It
 * also has a strict string interleaver and a fire-and-forget request that posts a customer id as
 * an attribute. The calendar helpers chain together: toUtcDayMillis loads millis into a UTC
 * calendar, and utcDateOnly rebuilds that calendar keeping only year, month and day.
 */
package app.util

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import jp.telrelia.app.R
import app.pusher.ApiRequest
import app.pusher.HandlerExecutor
import app.pusher.PostRequest
import app.pusher.RequestBuilder
import app.pusher.RequestBundle
import app.pusher.SendTokenTask
import com.solvania.pusher.ApiException2
import com.facebook.drawee.view.SimpleDraweeView
import com.kaopiz.kprogresshud.KProgressHUD
import org.json.JSONException
import timber.log.Timber
import pusher.PusherManager
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executor

/** Styles a progress HUD the way every screen shows it: not cancelable, over a 0.6 dim. */
fun KProgressHUD.configureHud(): KProgressHUD = setCancellable(false).setDimAmount(0.6f)

class AppUtils(val kind: Int) {
    companion object {
        @JvmStatic
        fun configureHud(hud: KProgressHUD): KProgressHUD = hud.configureHud()

        fun progressConsumer(hud: KProgressHUD) = app.progress.progressConsumer(hud)

        fun toUtcDayMillis(millis: Long): Long {
            val calendarUtc = utcCalendar(null)

            calendarUtc.timeInMillis = millis

            // Example: 90,000,000 ms, which is one day plus one hour after the epoch, becomes
            // 86,400,000, dropping the hour.
            return utcDateOnly(calendarUtc).timeInMillis
        }

        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                // message.toString() turns a null message into the text "null" instead of leaving
                // the exception without a message.
                throw IllegalArgumentException(message.toString())
            }
        }

        fun checkNonNegative(value: Int) {
            if (value < 0) {
                // Zero passes; the exception carries no message.
                throw IllegalArgumentException()
            }
        }

        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message.toString())
            }
        }

        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                // Unlike checkArgument, this passes a null message through as null.
                throw IllegalStateException(message)
            }
        }

        fun utcDateOnly(calendar: Calendar?): Calendar {
            val utc = utcCalendar(calendar)
            val utcDateOnly = utcCalendar(null)
            // Only year, month and day are copied into a cleared calendar, so the time fields stay
            // zero. A null input gives 0 ms, the epoch itself.
            utcDateOnly.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DATE))
            return utcDateOnly
        }

        fun utcCalendar(cal: Calendar?): Calendar {
            val utcCalendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            if (cal == null) {
                // clear() resets every field, so a null input means the epoch and not the current
                // time.
                utcCalendar.clear()
            } else {
                // Only the instant is copied, so the result is in UTC whatever zone the source
                // calendar used.
                utcCalendar.timeInMillis = cal.timeInMillis
            }
            return utcCalendar
        }

        fun hideKeyboard(view: View) {
            val activity: InputMethodManager? =
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
            // If the service is unavailable, nothing happens. Flags 0 asks for no special hide
            // behaviour.
            activity?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun interleaveStrings(s: String, s2: String): String {
            // s must be the same length as s2 or exactly one longer, so the output alternates
            // starting with s. For example, "ace" and "bd" give "abcde", while "ab" and "abc" are
            // rejected.
            if ((s.length - s2.length) !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(s.length + s2.length)
            for (i in s.indices) {
                sb.append(s[i])
                // This guard matters only on the last step, when s is one character longer.
                if (s2.length > i) {
                    sb.append(s2[i])
                }
            }
            return sb.toString()
        }

        fun setViewTag(view: View, obj: Any?){
            // The value is stored under a fixed resource key, which leaves the view's plain tag
            // untouched.
            view.setTag(R.id.recycler_view_bind_props, obj)
        }

        @JvmStatic
        fun setImageUri(view: SimpleDraweeView, url: String?){
            view.setImageURI(url)
        }

        fun updateCustomerAttributes(hashCustomerId: String){
            val attributes = mapOf(
                Pair(
                    "customer_id", hashCustomerId))
            val apiClient: ApiRequest = PusherManager.getClient().tokenRequest
            // Building starts from the token client's base params and then adds the attributes. A
            // JSONException is logged, wrapped, then logged again by the outer catch, and the
            // method returns without sending anything.
            val request: PostRequest = try {
                try {
                    val url = apiClient.buildUrl("api/v2/customers/update_attributes")
                    val builder = RequestBuilder(url)
                    builder.params.putAll(apiClient.params)
                    builder.attributes = attributes
                    builder.build()
                } catch (e: JSONException) {
                    Timber.e(e, "json building error")
                    throw ApiException2(e)
                }
            } catch (e: ApiException2) {
                Timber.e(e, "json building error")
                return
            }
            val handlerExecutor: HandlerExecutor = apiClient.handlerExecutor
            val executor: Executor = apiClient.executor
            // The request runs on the client's own executor, with its handler executor attached.
            // This method returns at once and reports no outcome.
            val call = RequestBundle<PostRequest>(request, null, executor, handlerExecutor)
            executor.execute(SendTokenTask(call))
        }
    }
}
