/*
 * Wraps a recommendation area ID that is checked once at construction and prints as the bare
 * string. The init block rejects blank values and values longer than 50 characters, so a
 * 51-character ID throws RtoasterIllegalParameterException.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException

/**
 * レコメンドエリアId.
 *
 * ## 追加仕様
 *
 * - このクラスは空白文字で指定することが出来ない。
 */
data class ElementId @Throws(RtoasterIllegalParameterException::class) constructor(val value: String) {
    init {
        if (value.isBlank()) {
            throw RtoasterIllegalParameterException("The element ID must not be empty string or blank string.")
        }

        if (value.length > MAX_LENGTH) {
            throw RtoasterIllegalParameterException("An element id must be less than or equal to ${MAX_LENGTH} bytes")
        }
    }

    override fun toString(): String = value

    companion object {
        private const val MAX_LENGTH = 50
    }
}
