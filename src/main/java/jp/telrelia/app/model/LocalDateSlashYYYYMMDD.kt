/*
 * Qualifier selecting the yyyy/MM/dd adapter; runtime retention lets Moshi see it.
 */
package jp.telrelia.app.model

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalDateSlashYYYYMMDD
