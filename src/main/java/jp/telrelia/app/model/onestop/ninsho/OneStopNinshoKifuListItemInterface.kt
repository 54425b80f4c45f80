/*
 * Read-only shape of one kifu list item, in which only ssk may be null.
 */
package jp.telrelia.app.model.onestop.ninsho

interface OneStopNinshoKifuListItemInterface {
    val kfb: String
    val osi: String
    val ssk: String?
    val knc: String
    val kfk: String
}
