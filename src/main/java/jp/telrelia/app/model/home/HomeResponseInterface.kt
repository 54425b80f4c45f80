/*
 * Top-level home response in which any of the four sections may be null.
 */
package jp.telrelia.app.model.home

interface HomeResponseInterface {
    val updateNotificationConfig: UpdateNotificationConfigInterface?
    val specialDateConfig: HomeSpecialDateConfigInterface?
    val tabsList: List<HomeTab>?
    val detail: HomeDetailInterface?
}
