package jp.co.elviro.rtoaster.core.data

/**
 * SDK のバージョンを表します。
 * @property major:Int メジャーバージョンを取得します。
 * @property minor:Int マイナーバージョンを取得します。
 * @property revision:Int リビジョンを取得します。
 */
data class SdkVersion(val major: Int, val minor: Int, val revision: Int, val build: Long)
{
    /**
     * build is left out of the text, so SdkVersion(1, 2, 3, 45) prints "1.2.3". equals and
     * hashCode still compare build.
     */
    override fun toString(): String
    {
        return "$major.$minor.$revision"
    }
}
