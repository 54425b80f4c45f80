package app.onestop

/**
 * The screen around the order status screen, asked for by the status header's link text (OneStopShopOrderBinding):
 * the first commit names it but holds no implementation, so the link does nothing where none is found.
 */
interface OneStopOrderHost {
    fun onOneStopLinkClick()
}
