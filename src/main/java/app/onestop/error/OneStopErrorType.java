package app.onestop.error;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.List;

/**
 * Error categories passed through a Bundle, hence Serializable. Singleton groups override neither
 * equals nor readResolve, so an instance read back after the Bundle is parceled is a new object;
 * test them with instanceof, not == against INSTANCE.
 */
public abstract class OneStopErrorType implements Serializable {

    public static final class ErrorGroup19 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup19 INSTANCE = new OneStopErrorType.ErrorGroup19();
        public static final List<String> codes = CollectionsKt.listOf("19");
    }

    /**
     * The only group with both string and integer codes.
     */
    public static final class ErrorGroupAe01 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroupAe01 INSTANCE = new OneStopErrorType.ErrorGroupAe01();
        public static final List<String> codes = CollectionsKt.listOf(new String[]{"AE010001", "AE010002", "AE010003"});
        /**
         * 40 codes. 10099020 and 10099030 are absent here, and each has its own group below; when
         * adding a code, check that no other group already lists it.
         */
        public static final List<Integer> integerCodes = CollectionsKt.listOf(new Integer[]{10099010, 10099040, 10099050, 10099060, 10099070,
                20020010, 20022010, 20023010, 20023020, 20023030, 20024010, 20099010, 20099020, 20099030, 20099040,
                20099050, 20099060, 20099070, 20099080, 20099090, 20099100, 20099110, 20099120, 20099130, 20099140,
                20099150, 30020010, 30031010, 30099010, 30099020, 30099030, 30099040, 30099050, 30099060, 30099070,
                30099080, 30099090, 40099010, 40099020, 40099030});
    }

    public static final class ErrorGroup10000010 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup10000010 INSTANCE = new OneStopErrorType.ErrorGroup10000010();
        public static final List<Integer> integerCodes = CollectionsKt.listOf(10000010);
    }

    public static final class ErrorGroup30025010 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup30025010 INSTANCE = new OneStopErrorType.ErrorGroup30025010();
        public static final List<Integer> integerCodes = CollectionsKt.listOf(30025010);
    }

    /**
     * Carries a count, so unlike the singleton groups it compares by value: two instances with the
     * same errorCount are equal.
     */
    public static final class ElectronicPersonalNumberFail extends OneStopErrorType {
        public final int errorCount;

        public ElectronicPersonalNumberFail(int errorCount) {
            this.errorCount = errorCount;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OneStopErrorType.ElectronicPersonalNumberFail)) {
                return false;
            }
            OneStopErrorType.ElectronicPersonalNumberFail fail = (OneStopErrorType.ElectronicPersonalNumberFail) other;
            return errorCount == fail.errorCount;
        }

        @Override
        public final int hashCode() {
            // Kept consistent with equals, which compares errorCount alone.
            return Integer.hashCode(errorCount);
        }

        @Override
        public final String toString() {
            return new StringBuilder("ElectronicPersonalNumberFail(errorCount=").append(errorCount).append(")").toString();
        }
    }

    public static final class ErrorGroup30025020 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup30025020 INSTANCE = new OneStopErrorType.ErrorGroup30025020();
        public static final List<Integer> integerCodes = CollectionsKt.listOf(30025020);
    }

    public static final class ErrorGroup11 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup11 INSTANCE = new OneStopErrorType.ErrorGroup11();
        public static final List<String> codes = CollectionsKt.listOf("11");
    }

    /**
     * Like ErrorGroupOther and ErrorGroupEmpty, this holds no codes and no data; the three are
     * told apart only by class.
     */
    public static final class ErrorGroupNone extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroupNone INSTANCE = new OneStopErrorType.ErrorGroupNone();
    }

    /**
     * Both "10" and "14" fall in this one group, while "11" and "19" each have a group of their
     * own.
     */
    public static final class ErrorGroup10And14 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup10And14 INSTANCE = new OneStopErrorType.ErrorGroup10And14();
        public static final List<String> codes = CollectionsKt.listOf(new String[]{"10", "14"});
    }

    public static final class ErrorGroupAw01 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroupAw01 INSTANCE = new OneStopErrorType.ErrorGroupAw01();
        public static final List<String> codes = CollectionsKt.listOf(new String[]{"AW010001", "AW010002"});
    }

    public static final class ErrorGroup10099020 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup10099020 INSTANCE = new OneStopErrorType.ErrorGroup10099020();
        public static final List<Integer> integerCodes = CollectionsKt.listOf(10099020);
    }

    public static final class ErrorGroup10099030 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup10099030 INSTANCE = new OneStopErrorType.ErrorGroup10099030();
        public static final List<Integer> integerCodes = CollectionsKt.listOf(10099030);
    }

    public static final class ErrorGroupOther extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroupOther INSTANCE = new OneStopErrorType.ErrorGroupOther();
    }

    public static final class ErrorGroupAw04 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroupAw04 INSTANCE = new OneStopErrorType.ErrorGroupAw04();
        public static final List<String> codes = CollectionsKt.listOf("AW040010");
    }

    public static final class ErrorGroupAe04 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroupAe04 INSTANCE = new OneStopErrorType.ErrorGroupAe04();
        public static final List<String> codes = CollectionsKt.listOf(new String[]{"AE040001", "AE040002"});
    }

    public static final class ErrorGroupEmpty extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroupEmpty INSTANCE = new OneStopErrorType.ErrorGroupEmpty();
    }

    /**
     * Keeps the ticket and electronic counts apart; equality needs both to match, so (1, 2)
     * differs from (2, 1).
     */
    public static final class TicketElectronicPersonalNumberFail extends OneStopErrorType {
        public final int errorCountForTicketPersonalNumber;
        public final int errorCountForElectronicPersonalNumber;

        public TicketElectronicPersonalNumberFail(int errorCountForTicketPersonalNumber, int errorCountForElectronicPersonalNumber) {
            this.errorCountForTicketPersonalNumber = errorCountForTicketPersonalNumber;
            this.errorCountForElectronicPersonalNumber = errorCountForElectronicPersonalNumber;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OneStopErrorType.TicketElectronicPersonalNumberFail)) {
                return false;
            }
            OneStopErrorType.TicketElectronicPersonalNumberFail fail = (OneStopErrorType.TicketElectronicPersonalNumberFail) other;
            int otherTicketCount = fail.errorCountForTicketPersonalNumber;
            if (errorCountForTicketPersonalNumber != otherTicketCount) {
                return false;
            }
            return errorCountForElectronicPersonalNumber == fail.errorCountForElectronicPersonalNumber;
        }

        @Override
        public final int hashCode() {
            // Multiplying the first count by 31 keeps order significant: counts 1 and 2 give 1 *
            // 31 + 2 = 33, while 2 and 1 give 63.
            int hash = Integer.hashCode(errorCountForTicketPersonalNumber) * 31;
            return Integer.hashCode(errorCountForElectronicPersonalNumber) + hash;
        }

        @Override
        public final String toString() {
            return new StringBuilder("TicketElectronicPersonalNumberFail(errorCountForTicketPersonalNumber=")
                    .append(errorCountForTicketPersonalNumber).append(", errorCountForElectronicPersonalNumber=").append(errorCountForElectronicPersonalNumber).append(")").toString();
        }
    }

    public static final class ErrorGroup20021010 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup20021010 INSTANCE = new OneStopErrorType.ErrorGroup20021010();
        public static final List<Integer> integerCodes = CollectionsKt.listOf(20021010);
    }

    /**
     * Same shape as ElectronicPersonalNumberFail but a distinct class, so equal counts in the two
     * types never compare equal.
     */
    public static final class TicketPersonalNumberFail extends OneStopErrorType {
        public final int errorCount;

        public TicketPersonalNumberFail(int errorCount) {
            this.errorCount = errorCount;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OneStopErrorType.TicketPersonalNumberFail)) {
                return false;
            }
            OneStopErrorType.TicketPersonalNumberFail fail = (OneStopErrorType.TicketPersonalNumberFail) other;
            return errorCount == fail.errorCount;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(errorCount);
        }

        @Override
        public final String toString() {
            return new StringBuilder("TicketPersonalNumberFail(errorCount=").append(errorCount).append(")").toString();
        }
    }

    public static final class ErrorGroup20021020 extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroup20021020 INSTANCE = new OneStopErrorType.ErrorGroup20021020();
        public static final List<Integer> integerCodes = CollectionsKt.listOf(20021020);
    }

    public static final class ErrorGroupAeAw extends OneStopErrorType {
        public static final OneStopErrorType.ErrorGroupAeAw INSTANCE = new OneStopErrorType.ErrorGroupAeAw();
        /**
         * 15 codes mixing the AE and AW prefixes; the AE01, AE04, AW01 and AW04 codes are kept in
         * their own groups.
         */
        public static final List<String> codes = CollectionsKt.listOf(new String[]{"AE050001", "AW030011", "AW030013", "AW030014",
                "AW030029", "AW030030", "AE020001", "AE030001", "AE030002", "AE030003", "AE030004", "AE030006",
                "AE030007", "AE030008", "AE030009"});
    }
}
