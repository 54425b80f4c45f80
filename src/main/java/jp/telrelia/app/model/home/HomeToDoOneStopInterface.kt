/*
 * Exposes the one-stop to-do figures, where the numerator is writable and the denominator is not.
 */
package jp.telrelia.app.model.home

interface HomeToDoOneStopInterface {
    var oneStopNumer: Long
    val oneStopDenom: Long
}
