/*
 * Opens an order or product page in WebViewActivity from a host activity. isCustom chooses between
 * a help page whose URL carries the id as a parameter and a direct order or product target.
 */
package app.calendar.listeners

import android.content.Intent
import app.mapper.buildUrlWithParams
import android.app.Activity as HostActivity
import jp.telrelia.app.R
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

object WebViewLauncher {
	@JvmStatic
	fun openOrderPage(activity: HostActivity, isCustom: Boolean, orderId: Long) {
		val intent = if(isCustom) {
			// Example: orderId 42 goes into the order detail help URL as the order_id parameter.
			Intent(WebViewActivity.createIntent(activity, WebViewTarget.HelpTarget(activity.buildUrlWithParams(R.string.order_detail_help_url, mapOf("order_id" to orderId.toString())), activity.getString(R.string.title_order_detail_help))))
		} else if(!isCustom) {
			Intent(WebViewActivity.createIntent(activity, WebViewTarget.OrderTarget(activity, null, orderId = orderId)))
		} else {
			throw NoWhenBranchMatchedException()
		}
		activity.startActivity(intent)
	}

	@JvmStatic
	fun openProductPage(activity: HostActivity, isCustom: Boolean, productId: Long) {
		val intent = if(isCustom) {
			// Product help goes through a PrivacyTarget, with product_id as the URL parameter.
			Intent(WebViewActivity.createIntent(activity, WebViewTarget.PrivacyTarget(activity.buildUrlWithParams(R.string.item_help_url, mapOf("product_id" to productId.toString())), activity.getString(R.string.title_item_help))))
		} else if(!isCustom) {
			Intent(WebViewActivity.createIntent(activity, WebViewTarget.ProductTarget(activity, productId)))
		} else {
			throw NoWhenBranchMatchedException()
		}
		activity.startActivity(intent)
	}
}
