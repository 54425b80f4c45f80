/*
 * Review publication state carrying its integer code, with a Moshi adapter that converts between
 * code and enum in both directions.
 */
package jp.telrelia.app.model.review

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.io.Serializable

/**
 * 1: 公開
 * 2: 非公開
 * 3: 未確認
 */
enum class ReviewStatus(val code: Int) : Serializable {
    OPEN(1),
    NOT_OPEN(2),
    NOT_CHECKED(3) ;

    class JsonAdapter {
        /**
         * Unmatched codes throw JsonDataException rather than yielding null.
         */
        @FromJson
        fun fromJson(value: Int): ReviewStatus =
                values().firstOrNull { it.code == value } ?: throw JsonDataException("Unknown ReviewStatus: $value")

        @ToJson
        fun toJson(reviewStatus: ReviewStatus): Int {
            return reviewStatus.code
        }
    }
}
