/*
 * Exposes a donation figure as a separate numerator and denominator, both Long.
 */
package jp.telrelia.app.model.home

interface HomeContributionInterface {
    val donationNumer: Long
    val donationDenom: Long
}
