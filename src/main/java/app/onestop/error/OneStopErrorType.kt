/*
 * Defines a closed set of one-stop error groups that callers can switch over. Most groups are
 * singletons listing their string codes, integer codes or both. The data-class cases carry
 * personal-number failure counts. Every case is Serializable, so it can travel in a Bundle or
 * Intent.
 */
package app.onestop.error

import java.io.Serializable

/**
 * A deserialized object here is a new instance that is not == to the singleton, because object
 * declarations use identity equality, so test cases with is.
 */
sealed class OneStopErrorType : Serializable {

    object ErrorGroup19 : OneStopErrorType() {
        val codes: List<String> = listOf("19")
    }

    object ErrorGroupAe01 : OneStopErrorType() {
        val codes: List<String> = listOf("AE010001", "AE010002", "AE010003")
        /**
         * This list also contains 10099020 and 10099030, which are the only codes of
         * ErrorGroup10099020 and ErrorGroup10099030, so a code can match two groups.
         */
        val integerCodes: List<Int> = listOf(10099010, 10099040, 10099050, 10099060, 10099070,
                20020010, 20022010, 20023010, 20023020, 20023030, 20024010, 20099010, 20099020, 20099030, 20099040,
                20099050, 20099060, 20099070, 20099080, 20099090, 20099100, 20099110, 20099120, 20099130, 20099140,
                20099150, 30020010, 30031010, 30099010, 30099020, 30099030, 30099040, 30099050, 30099060, 30099070,
                30099080, 30099090, 40099010, 40099020, 40099030)
    }

    object ErrorGroup10000010 : OneStopErrorType() {
        val integerCodes: List<Int> = listOf(10000010)
    }

    object ErrorGroup30025010 : OneStopErrorType() {
        val integerCodes: List<Int> = listOf(30025010)
    }

    data class ElectronicPersonalNumberFail(val errorCount: Int) : OneStopErrorType()

    object ErrorGroup30025020 : OneStopErrorType() {
        val integerCodes: List<Int> = listOf(30025020)
    }

    object ErrorGroup11 : OneStopErrorType() {
        val codes: List<String> = listOf("11")
    }

    /**
     * ErrorGroupNone, ErrorGroupOther and ErrorGroupEmpty list no codes, so only their type tells
     * them apart.
     */
    object ErrorGroupNone : OneStopErrorType()

    object ErrorGroup10And14 : OneStopErrorType() {
        val codes: List<String> = listOf("10", "14")
    }

    object ErrorGroupAw01 : OneStopErrorType() {
        val codes: List<String> = listOf("AW010001", "AW010002")
    }

    object ErrorGroup10099020 : OneStopErrorType() {
        val integerCodes: List<Int> = listOf(10099020)
    }

    object ErrorGroup10099030 : OneStopErrorType() {
        val integerCodes: List<Int> = listOf(10099030)
    }

    object ErrorGroupOther : OneStopErrorType()

    object ErrorGroupAw04 : OneStopErrorType() {
        val codes: List<String> = listOf("AW040010")
    }

    object ErrorGroupAe04 : OneStopErrorType() {
        val codes: List<String> = listOf("AE040001", "AE040002")
    }

    object ErrorGroupEmpty : OneStopErrorType()

    /**
     * Both counts are Int, so swapping the ticket and electronic arguments still compiles.
     */
    data class TicketElectronicPersonalNumberFail(
        val errorCountForTicketPersonalNumber: Int,
        val errorCountForElectronicPersonalNumber: Int
    ) : OneStopErrorType()

    object ErrorGroup20021010 : OneStopErrorType() {
        val integerCodes: List<Int> = listOf(20021010)
    }

    data class TicketPersonalNumberFail(val errorCount: Int) : OneStopErrorType()

    object ErrorGroup20021020 : OneStopErrorType() {
        val integerCodes: List<Int> = listOf(20021020)
    }

    object ErrorGroupAeAw : OneStopErrorType() {
        /**
         * AE and AW codes are mixed here, so a code's prefix alone does not identify its group.
         */
        val codes: List<String> = listOf("AE050001", "AW030011", "AW030013", "AW030014",
                "AW030029", "AW030030", "AE020001", "AE030001", "AE030002", "AE030003", "AE030004", "AE030006",
                "AE030007", "AE030008", "AE030009")
    }
}
