package app.databinding

/** The binding of view_one_stop_shop_order_item_layout (an order's product), under the name the order rows give it. */
typealias ViewOneStopShopOrderItemLayoutBinding = ProductImageBinding
