/*
 * Maps the integer delivery status codes 1 to 5 to enum constants, with a Moshi adapter that reads
 * a code into its constant and yields null for an unmatched code.
 */
package jp.telrelia.app.ui.zennero.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
enum class DeliveryCalendarStatus(val code: Int) {
    NotDispatched(1),
    DispatchDateHasScheduled(2),
    Dispatched(3),
    Delivered(4),
    DeliveryDateHasScheduled(5);

    class JsonAdapter {
        @ToJson
        fun toJson(status: DeliveryCalendarStatus): Int {
            throw UnsupportedOperationException()
        }

        @FromJson
        fun fromJson(value: Int) = values().find { it.code == value }
    }
}
