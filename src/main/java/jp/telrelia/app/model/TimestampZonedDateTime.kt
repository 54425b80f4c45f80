/*
 * JSON qualifier that selects the millisecond timestamp ZonedDateTime adapter, kept at runtime.
 */
package jp.telrelia.app.model

import com.squareup.moshi.JsonQualifier as v_2

@v_2
@Retention(value = AnnotationRetention.RUNTIME)
annotation class TimestampZonedDateTime
