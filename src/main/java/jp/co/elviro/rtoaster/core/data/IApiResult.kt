package jp.co.elviro.rtoaster.core.data

/**
 * API結果インターフェース.
 */
interface IApiResult {

    /**
     * 実行結果区分.
     *
     * @property SUCCESS 成功
     * @property FAILURE 失敗
     */
    enum class ResultType(val value: String) {
        SUCCESS("SUCCESS"),
        FAILURE("FAILURE");

        override fun toString(): String = value

        companion object {

            /**
             * 文字列をResultTypeに変換する.
             *
             * @param str 変換する文字列.
             * @return 変換したResultType.
             */
            fun toValue(str: String): ResultType? = values().find { it.value == str }
        }
    }

    /**
     * API実行結果
     *
     * @see ResultType
     */
    val resultType: ResultType
}
