/*
 * Has the same year and one-stop flag as OneStopModeInterface but no certificate-apply flag.
 */
package jp.telrelia.app.model.manage

interface OneStopModeRealmInterface {
    var year: String
    var isOneStopModeSelected: Boolean
}
