/*
 * Extends BaseActionCreator, takes four API or source dependencies and an ActionRelay through its
 * constructor, and nests the concrete value classes that implement the one-stop model interfaces.
 * Every nested class except PasswordPair overrides equals and hashCode by hand over all of its
 * constructor properties. As a result, instances built from equal values compare equal and hash
 * alike, as a data class would.
 */
package actions

import app.api2.OneStopMyNumberApi2
import app.api2.OneStopRequestApi
import app.api2.OneStopTermApi2
import app.api2.OneStopTermSource
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import app.mapper.Base64Text
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity
import jp.telrelia.app.model.onestop.OneStopOrderListDonationPersonalInfo
import jp.telrelia.app.model.onestop.OneStopOrderListDonationPersonalInfoList
import jp.telrelia.app.model.onestop.MeltaRen
import jp.telrelia.app.model.onestop.OneStopRequestingInput
import org.threeten.bp.ZonedDateTime

/**
 * All five dependencies are public vals fixed at construction, so callers receive them by the
 * declared type of each parameter.
 */
class OneStopStore(val pinStore : OneStopTermApi2, val identityStore : OneStopTermSource,
                   val requestStore : OneStopMyNumberApi2, val orderStore : OneStopRequestApi,
                   val dispatcher : ActionRelay
) : BaseActionCreator() {

    /**
     * Equality delegates to ZonedDateTime.equals, which compares local date-time, offset and zone.
     * So the same instant expressed in two zones gives two unequal StartDateTime objects.
     */
    class StartDateTime(override val startDateTime: ZonedDateTime) : OneStopApplicationStartDateTimeInterface {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartDateTime) return false

            if (startDateTime != other.startDateTime) return false

            return true
        }

        override fun hashCode(): Int {
            return startDateTime.hashCode()
        }

        override fun toString(): String {
            return "OneStopApplicationStartDateTime(startDateTime=$startDateTime)"
        }
    }


    /**
     * The birthday is a String like the other two fields, so equality compares its exact text
     * rather than a parsed date.
     */
    class MyNumberCardIdentity(override val fullName: String, override val address: String,
                               override val birthday: String) : OneStopMyNumberCardIdentity {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is MyNumberCardIdentity -> false
                fullName != other.fullName -> false
                address != other.address -> false
                birthday != other.birthday -> false
                else -> true
            }
        }

        /**
         * Combines the three field hashes with the usual multiply-by-31 scheme. For example, field
         * hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026, so swapping any two fields usually changes
         * the result.
         */
        override fun hashCode(): Int {
            var result = fullName.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + birthday.hashCode()
            return result
        }

        override fun toString(): String {
            return "OneStopMyNumberCardIdentityString(fullName=$fullName, address=$address, birthday=$birthday)"
        }

    }

    /**
     * Pairs two Base64Text values to satisfy MeltaRen. Unlike its sibling classes, it declares no
     * equals, hashCode or toString of its own.
     */
    class PasswordPair(override val supportPin: Base64Text,
                       override val electronicCertificatePin: Base64Text
    ) :
        MeltaRen

    /**
     * Holds the two furigana names and a phone number split across three strings. Equality
     * requires all five to match exactly, so a difference in any one part, even a space, makes two
     * inputs unequal.
     */
    class RequestingInput(override val familyNameFurigana: String, override val firstNameFurigana: String,
                          override val phoneNumber1: String, override val phoneNumber2: String, override val phoneNumber3: String
    ) :
        OneStopRequestingInput {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is RequestingInput -> false
                familyNameFurigana != other.familyNameFurigana -> false
                firstNameFurigana != other.firstNameFurigana -> false
                phoneNumber1 != other.phoneNumber1 -> false
                phoneNumber2 != other.phoneNumber2 -> false
                phoneNumber3 != other.phoneNumber3 -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = familyNameFurigana.hashCode()
            result = 31 * result + firstNameFurigana.hashCode()
            result = 31 * result + phoneNumber1.hashCode()
            result = 31 * result + phoneNumber2.hashCode()
            result = 31 * result + phoneNumber3.hashCode()
            return result
        }

        override fun toString(): String {
            return "OneStopRequestingInputString(familyNameFurigana=$familyNameFurigana, firstNameFurigana=$firstNameFurigana, " +
                    "phoneNumber1=$phoneNumber1, phoneNumber2=$phoneNumber2, phoneNumber3=$phoneNumber3)"
        }

    }

    /**
     * Equality and hash come straight from the wrapped List. They are therefore order-sensitive
     * and depend on each element's own equals and hashCode.
     */
    class OrderListDonationPersonalInfoListItem(override val oneStopOrderListDonationPersonalInfoList : List<OneStopOrderListDonationPersonalInfo>
    ) : OneStopOrderListDonationPersonalInfoList {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderListDonationPersonalInfoListItem) return false

            if (oneStopOrderListDonationPersonalInfoList != other.oneStopOrderListDonationPersonalInfoList) return false

            return true
        }

        override fun hashCode(): Int {
            return oneStopOrderListDonationPersonalInfoList.hashCode()
        }

        /**
         * The printed label differs from the class name, so log output shows
         * OrderListDonationPersonalInfoItem.
         */
        override fun toString(): String {
            return "OrderListDonationPersonalInfoItem(oneStopOrderListDonationPersonalInfoList=$oneStopOrderListDonationPersonalInfoList)"
        }

    }

}
