/*
 * Read-only shape of the apply parameters, copied field by field in
 * OneStopShomeishoInfoSource.buildFrom.
 */
package jp.telrelia.app.model.onestop.ninsho

interface OneStopNinshoApplyParamInterface {
    val sco: String
    val kifuList: List<OneStopNinshoKifuListItemInterface>
    val ch1: String
    val ch2: String
}
