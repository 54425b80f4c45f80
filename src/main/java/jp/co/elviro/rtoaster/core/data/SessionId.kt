package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException

/**
 * セッション ID を表します。
 *
 * @property value:String セッション ID を表す文字列値を取得します。
 */
data class SessionId(val value: String)
{
    init
    {
        // Rejecting blank values here means every SessionId holds a non-blank value.
        if (value.isNullOrBlank()) throw RtoasterIllegalParameterException("Don't allow to specify empty string or blank string.");
    }

    /**
     * セッション ID を表す文字列値を返却します。
     */
    override fun toString(): String
    {
        return value;
    }
}
