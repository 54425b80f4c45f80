/*
 * Wraps a URL string and normalizes and validates it when it stands for a site page. A page path
 * without a scheme is prefixed with the companion's shared siteHostname, which is read at
 * construction, so changing it affects only URLs built afterwards. Absolute page URLs are checked
 * for length and format as they are, and non-page URLs are stored unchanged. Equality and hashing
 * use only the resulting string and the exact class.
 */
package jp.co.elviro.rtoaster.core.data

import java.util.regex.Pattern
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.RtoasterUrlFormatException

/**
 * Rtoaster 用の URL を表します。
 */
open class RtoasterUrl(url: String, isSitePage: Boolean): IRtoasterUrl
{
    /**
     * URL を表す文字列値を取得します。
     */
    override val url: String
        get() = siteUrl

    private val siteUrl: String

    /**
     * インスタンスを生成します。
     */
    constructor(url: String): this(url, true)

    init
    {
        // ページの場合のみ、正規化を実行
        if (isSitePage)
        {
            // 正規化
            fun trimHead(url: String): String =
                (if (url.startsWith('/')) url.substring(1) else url)

            // A blank page URL becomes the empty string rather than an error, which the isEmpty
            // extension then reports.
            if (url.isBlank())
            {
                this.siteUrl = ""
            }
            else if (url.isNullOrBlank() || !url.contains("://"))
            {
                // スキームを含まない場合はサイトホスト名を先頭に付加
                val fixedUrl = "${siteHostname}${trimHead(url)}"
                // The limit is 8 * 1024 = 8192 and is checked after the host name is prefixed.
                if (fixedUrl.length > RtoasterUrl.MAX_LENGTH_URL) throw RtoasterUrlFormatException("The url must be less than or equal to ${RtoasterUrl.MAX_LENGTH_URL} bytes.")
                if (!SITE_PAGE_PATTERN.matcher(fixedUrl).find()) throw RtoasterUrlFormatException("The url has invalid format.")
                this.siteUrl = fixedUrl
            }
            else
            {
                if (url.length > RtoasterUrl.MAX_LENGTH_URL) throw RtoasterUrlFormatException("The url must be less than or equal to ${RtoasterUrl.MAX_LENGTH_URL} bytes.")
                if (!SITE_PAGE_PATTERN.matcher(url).find()) throw RtoasterUrlFormatException("The url has invalid format.")
                this.siteUrl = url
            }
        }
        else
        {
            this.siteUrl = url
        }
    }

    /**
     * 他のオブジェクトと比較します。
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass is never equal to a plain
        // RtoasterUrl, even when the strings match.
        if (javaClass != other?.javaClass) return false

        other as RtoasterUrl

        if (url != other.url) return false

        return true
    }

    /**
     * オブジェクトのハッシュコードを返却します。
     */
    override fun hashCode(): Int =
        url.hashCode()

    /**
     * フォーマットされた文字列を返却します。
     */
    override fun toString(): String =
        url

    companion object
    {
        /**
         * ホスト名の最大許容バイト数です。
         */
        private const val MAX_LENGTH_SITE_HOSTNAME = 253

        private const val MAX_LENGTH_URL = 8 * 1024

        // Matches "://", an optional user part ending in "@", a host of 1 to 253 characters
        // without ":" or "/", an optional numeric port, and then either a path starting with "/"
        // or the end of the input; find() lets the match start anywhere in the string.
        private val SITE_PAGE_PATTERN = Pattern.compile("://(?:[^/]*?@)?[^:/]{1,${MAX_LENGTH_SITE_HOSTNAME}}(?::\\d+)?(?:/.*|\$)")

        /**
         * デフォルトのサイトホスト名です。
         */
        const val DEFAULT_SITE_HOSTNAME = "app://rtoaster.jp/"

        /**
         * サイトホスト名を取得または設定します。
         */
        internal var siteHostname: String = DEFAULT_SITE_HOSTNAME
            set(value)
            {
                var temp = value

                if (temp.isNullOrBlank()) throw RtoasterIllegalParameterException("The host name must not be empty string or blank string.")
                if (!value.contains("://"))
                {
                    temp = "app://$temp"
                }
                if (!value.endsWith("/"))
                {
                    temp = "$temp/"
                }

                if (temp.length > MAX_LENGTH_SITE_HOSTNAME) throw RtoasterUrlFormatException("The host name must be less than or equal to $MAX_LENGTH_SITE_HOSTNAME bytes.")
                field = temp
            }
    }
}
