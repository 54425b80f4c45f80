/*
 * Single entry point each deep-link type implements to launch its screens.
 */
package jp.telrelia.app.model

import app.dialog.BaseActivity

interface DeepLinkTypeInterface {

    fun startActivity(context: BaseActivity)
}
