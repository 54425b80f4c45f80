package jp.telrelia.app.model.onestop

/**
 * 注文IDを文字列としたもの
 */
typealias OrderReceiptNumber = String
