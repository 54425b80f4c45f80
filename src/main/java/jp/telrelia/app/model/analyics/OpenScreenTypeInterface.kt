package jp.telrelia.app.model.analyics

/**
 * openScreenTypeに関するinterface
 * Screen name
 */
interface OpenScreenTypeInterface {
    /**
     * Reported as the opened screen's name; the classes here compute it once when built.
     */
    val screenName: String
}
