/*
 * Wraps the URL a track was sent from, building on RtoasterUrl. A blank URL is reported as the
 * inherited siteHostname, so empty yields the host name rather than an empty string.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.util.RtoasterUrlFormatException

/**
 * トラッキング起動元URL.
 *
 * ## 追加仕様
 *
 * - url が空白の場合、siteHostname を返す。
 *
 * @property url               Locationが値を持っているstring値。
 */
class Location @Throws(RtoasterUrlFormatException::class) constructor(url: String) : RtoasterUrl(url = url) {
    override val url: String
        get() {
            val s = super.url

            return if (s.isBlank()) {
                siteHostname
            } else {
                s
            }
        }

    override fun toString(): String = url

    companion object {
        val empty = Location(url = "")
    }
}
