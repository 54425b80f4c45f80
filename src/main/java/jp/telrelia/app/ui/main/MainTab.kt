package jp.telrelia.app.ui.main

/**
 * The main screen's tabs under the name MainActivity and the dispatchers use; the same values as [MainEvent].
 */
typealias MainTab = MainEvent
