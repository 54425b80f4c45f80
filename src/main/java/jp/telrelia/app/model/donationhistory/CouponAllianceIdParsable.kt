/*
 * Moshi qualifier, kept at runtime, that selects the CouponAllianceId adapter for a field.
 */
package jp.telrelia.app.model.donationhistory

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CouponAllianceIdParsable
