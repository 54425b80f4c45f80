/*
 * Bundles the selected year, optional badge response and two mode flags as one comparable value.
 */
package app.callbacks5

import jp.telrelia.app.model.badge.BadgeResponseInterface

data class MainTabBadgeInfoData(
        val selectedYear: String,
        val badgeInfo: BadgeResponseInterface?,
        val isOneStopModeSelected: Boolean,
        val isDonationCertificateModeSelected: Boolean
)
