/*
 * Parameter shape for list APIs, exposing a listParam that may be null.
 */
package jp.telrelia.app.model.product

/**
 *  一覧取得APIのパラメータインターフェース
 */
interface ProductListApiParamsInterface {
    val listParam: String?
}
