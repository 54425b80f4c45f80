/*
 * Wraps a URL as an RtoasterUrl: the public constructor marks it a site page, while the shared
 * event instance passes false.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.util.RtoasterUrlFormatException

class Referrer @Throws(RtoasterUrlFormatException::class) private constructor(url: String, isSitePage: Boolean):
        RtoasterUrl(url, isSitePage) {

    constructor(url: String): this(url, true)

    companion object {
        val empty = Referrer("")
        val event = Referrer("!", false)
    }
}
