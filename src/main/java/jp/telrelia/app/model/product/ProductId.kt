/*
 * ProductId is an alias for Long, so any Long value type-checks as one.
 */
package jp.telrelia.app.model.product

typealias ProductId = Long
