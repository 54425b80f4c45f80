/*
 * Read-only group of eight string properties, of which only spm may be null.
 */
package jp.telrelia.app.model.onestop.ninsho

interface OneStopNinshoOpenAgentParamInterface {
    val url: String
    val hav: String
    val ric: String
    val spm: String?
    val sfn: String
    val ked: String
    val epr: String
    val itv: String
}
