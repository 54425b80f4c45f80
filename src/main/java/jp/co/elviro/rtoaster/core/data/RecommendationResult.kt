/*
 * Holds one recommendation response: a result type, a tracking location and a list of typed
 * results, each tagged with a content type and a content media. Raw strings reach these tags
 * through the two enums' toValue lookups, which fall back to UNKNOWN instead of failing.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.info

class RecommendationResult(
        override val resultType: IApiResult.ResultType,
        val trackingLocation: Location,
        val results: List<IResult<*>>) : IApiResult {

    /**
     * The out variance lets a list of IResult of any contents type be held as IResult<*>, so
     * results of different contents types can share the results list.
     */
    interface IResult<out T> {
        val sessionId: SessionId
        val location: Location
        val elementId: ElementId
        val contentType: ContentType
        val contentMedia: ContentMedia
        val contents: T
    }

    enum class ContentType constructor(val value: String) {
        PLAIN("plain"),
        JSON("json"),
        POPUP("popup"),
        UNKNOWN("unknown");

        override fun toString(): String {
            return value
        }

        companion object {

            /**
             * Matches str exactly against each value string, case included; for example "JSON"
             * gives UNKNOWN and logs it, while "json" gives JSON.
             */
            fun toValue(str: String): ContentType {
                var type = values().firstOrNull { it.value == str }
                if (type == null) {
                    Logger.info(TAG, "Unknown type $str")
                    type = ContentType.UNKNOWN
                }
                return type
            }

            private const val TAG = "rtoaster.core.ContentMedia"
        }
    }

    enum class ContentMedia constructor(val value: String) {
        APP("app"),
        WEB("web"),
        UNKNOWN("unknown");

        override fun toString(): String {
            return value
        }

        companion object {

            /**
             * Same lookup as ContentType.toValue: exact, case-sensitive match, with UNKNOWN logged
             * and returned for any unmatched string.
             */
            fun toValue(str: String): ContentMedia {
                var media = values().firstOrNull { it.value == str }
                if (media == null) {
                    Logger.info(TAG, "Unknown media $str")
                    media = ContentMedia.UNKNOWN
                }

                return media
            }

            private const val TAG = "rtoaster.core.ContentMedia"
        }
    }

    /**
     * Marks the result as SUCCESS and uses Location.empty when no tracking location is known.
     */
    internal constructor(results: List<IResult<*>>)
            : this(IApiResult.ResultType.SUCCESS, Location.empty, results)
}
