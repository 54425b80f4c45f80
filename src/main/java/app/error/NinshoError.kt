/*
 * Defines the error values that the gateway's ErrorMapper and NFC calls build, as a sealed
 * Exception hierarchy with three cases. Each case classifies itself through errorType(), which
 * searches code groups in a fixed order, and exposes its raw code as text through code(). Agent
 * errors are matched by string code and card errors by integer code. Anything left unclassified,
 * including every UnknownFailure, falls back to ErrorGroupAeAw.
 */
package app.error

import app.onestop.error.OneStopErrorType
import app.onestop.error.OneStopErrorType.ElectronicPersonalNumberFail
import app.onestop.error.OneStopErrorType.ErrorGroup10000010
import app.onestop.error.OneStopErrorType.ErrorGroup10099020
import app.onestop.error.OneStopErrorType.ErrorGroup10099030
import app.onestop.error.OneStopErrorType.ErrorGroup20021010
import app.onestop.error.OneStopErrorType.ErrorGroup20021020
import app.onestop.error.OneStopErrorType.ErrorGroup30025010
import app.onestop.error.OneStopErrorType.ErrorGroup30025020
import app.onestop.error.OneStopErrorType.ErrorGroupAe01
import app.onestop.error.OneStopErrorType.ErrorGroupAe04
import app.onestop.error.OneStopErrorType.ErrorGroupAeAw
import app.onestop.error.OneStopErrorType.ErrorGroupAw01
import app.onestop.error.OneStopErrorType.ErrorGroupAw04
import app.onestop.error.OneStopErrorType.TicketPersonalNumberFail

/**
 * Unified error model.
 * Maps card/agent errors to an error type and an error code.
 */
sealed class NinshoError : Exception() {
    /**
     * Data-class equality covers all five properties, cause included, while toString is replaced
     * by the hand-written one below.
     */
    data class AgentFailure(
        val status: String,
        val agentStatus: String,
        val errorCodeText: String,
        val detailMessage: String?,
        override val cause: Throwable?
    ) : NinshoError() {
        /**
         * Overrides Exception.message so callers and loggers see the agent's detail text, which
         * may be null.
         */
        override val message: String?
            get() = detailMessage

        /**
         * The first group whose codes contain the text wins, so a code listed in two groups goes
         * to the earlier one. Any unlisted code falls back to ErrorGroupAeAw, the same type as its
         * explicit branch.
         */
        override fun errorType(): OneStopErrorType {
            return when (errorCodeText) {
                in ErrorGroupAe01.codes -> ErrorGroupAe01
                in ErrorGroupAeAw.codes -> ErrorGroupAeAw
                in ErrorGroupAw04.codes -> ErrorGroupAw04
                in ErrorGroupAe04.codes -> ErrorGroupAe04
                in ErrorGroupAw01.codes -> ErrorGroupAw01
                else -> ErrorGroupAeAw
            }
        }

        override fun code(): String = errorCodeText

        override fun toString(): String {
            return "Agent(status=$status, agentStatus=$agentStatus, errorCode=$errorCodeText, message=$detailMessage, cause=$cause)"
        }
    }

    data class CardFailure(
        val statusCode: String,
        val errorCode: Int,
        val detail: String,
        val detailMessage: String?,
        override val cause: Throwable?
    ) : NinshoError() {
        override val message: String?
            get() = detailMessage

        /**
         * Group sets are checked before the single-code branches, so if a group's integerCodes
         * held 20000010, that group would win over TicketPersonalNumberFail(1). The exact codes
         * map to numbered types, for example 30000030 gives ElectronicPersonalNumberFail(3), and
         * every other code becomes ErrorGroupAeAw.
         */
        override fun errorType(): OneStopErrorType {
            return when (errorCode) {
                in ErrorGroupAe01.integerCodes -> ErrorGroupAe01
                in ErrorGroup20021010.integerCodes -> ErrorGroup20021010
                in ErrorGroup30025010.integerCodes -> ErrorGroup30025010
                in ErrorGroup20021020.integerCodes -> ErrorGroup20021020
                in ErrorGroup30025020.integerCodes -> ErrorGroup30025020
                in ErrorGroup10000010.integerCodes -> ErrorGroup10000010
                in ErrorGroup10099020.integerCodes -> ErrorGroup10099020
                in ErrorGroup10099030.integerCodes -> ErrorGroup10099030
                20000010.toInt() -> TicketPersonalNumberFail(1)
                20000020.toInt() -> TicketPersonalNumberFail(2)
                30000010.toInt() -> ElectronicPersonalNumberFail(1)
                30000020.toInt() -> ElectronicPersonalNumberFail(2)
                30000030.toInt() -> ElectronicPersonalNumberFail(3)
                30000040.toInt() -> ElectronicPersonalNumberFail(4)
                else -> ErrorGroupAeAw
            }
        }

        /**
         * Decimal text of the integer, for example 30000040 becomes "30000040".
         */
        override fun code(): String = errorCode.toString()

        override fun toString(): String {
            return "Card(statusCode=$statusCode, errorCode=$errorCode, detail=$detail, message=$detailMessage, cause=$cause)"
        }
    }

    /**
     * Holds any throwable that is neither a card nor an agent exception; it always classifies as
     * ErrorGroupAeAw and has no code.
     */
    data class UnknownFailure(
        override val message: String?,
        override val cause: Throwable?
    ) : NinshoError() {
        override fun errorType(): OneStopErrorType = ErrorGroupAeAw
        override fun code(): String? = null

        override fun toString(): String {
            return "Unknown(message=$message, cause=$cause)"
        }
    }

    /**
     * Every case must supply a type; code() may be null, and among the cases here only
     * UnknownFailure returns null.
     */
    abstract fun errorType(): OneStopErrorType
    abstract fun code(): String?
}
