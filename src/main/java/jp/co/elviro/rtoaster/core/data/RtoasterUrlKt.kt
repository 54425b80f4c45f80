@file:JvmName("RtoasterUrlKt")

package jp.co.elviro.rtoaster.core.data

/**
 * URL が空かどうかを取得します。
 */
val IRtoasterUrl.isEmpty: Boolean
    get() = this.url.isEmpty()

/**
 * URL が空ではないかどうかを取得します。
 */
val IRtoasterUrl.isNotEmpty: Boolean
    get() = this.url.isNotEmpty()
