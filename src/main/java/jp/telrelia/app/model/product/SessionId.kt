/*
 * SessionId is an alias for String, used for a product's nullable session id.
 */
package jp.telrelia.app.model.product

typealias SessionId = String
