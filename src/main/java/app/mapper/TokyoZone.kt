/*
 * Holds one Asia/Tokyo ZoneId, and zoneId returns that same instance.
 */
package app.mapper

import org.threeten.bp.ZoneId

object TokyoZone {
    @JvmField
    val zone: ZoneId = ZoneId.of("Asia/Tokyo")
    val zoneId: ZoneId get() = zone
}
