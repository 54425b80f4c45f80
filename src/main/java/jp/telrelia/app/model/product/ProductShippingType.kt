/*
 * Shipping temperature types keyed by integer code, with a Moshi adapter for JSON.
 */
package jp.telrelia.app.model.product

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/**
 * 配送種別
 */
enum class ProductShippingType(val code: Int) {
    ROOM_TEMP(1),
    REFRIGERATED(2),
    FROZEN(3),

    ;

    /**
     * Moshi uses fromJson to turn an integer into the constant with that code. An unknown code
     * throws JsonDataException. toJson always throws, so writing this type to JSON fails.
     */
    class JsonAdapter {
        @FromJson
        fun fromJson(value: Int): ProductShippingType = values().firstOrNull { it.code == value }
            ?: throw JsonDataException("Unknown AuthType: $value")

        @ToJson
        fun toJson(authType: ProductShippingType): Int = throw UnsupportedOperationException()
    }
}
