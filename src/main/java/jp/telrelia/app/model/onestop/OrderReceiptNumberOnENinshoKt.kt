package jp.telrelia.app.model.onestop

/**
 * ワンストップからの照会で受け取る注文IDを文字列としたもの
 */
typealias OrderReceiptNumberOnENinsho = String
