/*
 * Exposes a review figure as a numerator and denominator pair.
 */
package jp.telrelia.app.model.home

interface HomeReviewInterface {
    val reviewNumer: Long
    val reviewDenom: Long
}
