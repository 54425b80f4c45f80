/*
 * Layout options for a product list: standard, grid or list.
 */
package jp.telrelia.app.model.product

/**
 *  一覧のレイアウトタイプ
 */
enum class ProductListLayoutType {
    STANDARD,
    GRID,
    LIST,
}
