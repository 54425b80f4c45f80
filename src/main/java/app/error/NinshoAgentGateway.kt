/*
 * Adapts the card/agent handler to the NinshoAgentApi interface. The NFC open and close calls run
 * at once and return either a NinshoError or null. The other operations are wrapped in Completable
 * or Single, with their work held in separate task objects. Each task object receives this
 * gateway, which gives it access to agentHandler. Handler exceptions are turned into CardFailure,
 * AgentFailure or UnknownFailure values, and CertBasicInfo and PersonalConfirmInfo copy handler
 * result models into the app's interface types with value equality.
 */
package app.error

import android.app.Activity
import android.content.Intent

import io.reactivex.Completable
import io.reactivex.Single

import jp.co.nri.en.ap.KotekiKojinNinshoInfoHandler
import jp.co.nri.en.ap.card.exception.ENinshoCardException
import jp.co.nri.en.ap.error.ENinshoAgentApException
import jp.co.nri.en.ap.model.KihonYonJoho
import jp.co.nri.en.ap.model.SaitoKanSetsuzokuData
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface

import logging.Logger as Logger2

/**
 * Gateway implementation wrapping KotekiKojinNinshoInfoHandler with RxJava2 and
 * translating ENinshoCardException/ENinshoAgentApException into NinshoError subtypes.
 */
class NinshoAgentGateway(
    val agentHandler: KotekiKojinNinshoInfoHandler
) : NinshoAgentApi {

    /**
     * The adapter gets a 0 argument and this gateway. As with every Completable.create and
     * Single.create here, nothing runs until a subscriber attaches, and each new subscription runs
     * the adapter again.
     */
    override fun prepareNfc(): Completable {
        return Completable.create(AgentCloseAdapter(0, this))
    }

    /**
     * Reports failure as a return value instead of throwing, and null means the handler call
     * finished without an exception. The card exception is caught before Throwable so its status,
     * error code and detail survive through ErrorMapper. Anything else, including Errors, becomes
     * UnknownFailure carrying the original throwable.
     */
    override fun openNfc(activity: Activity): NinshoError? = try {
        agentHandler.openNfc(activity)
        null
    } catch (e: ENinshoCardException) {
        Logger2.logError("openNfc failed: errorCode = %d", e.errorCode)
        ErrorMapper.toCardFailure(e)
    } catch (e: Throwable) {
        Logger2.logException(e, "openNfc failed : undefined error")
        NinshoError.UnknownFailure(e.message, e)
    }

    override fun openAgent(param: OneStopNinshoOpenAgentParamInterface): Completable =
        Completable.create(
            OpenApAgentTask(
                this,
                param
            )
        )

    /**
     * Same contract as openNfc: null on success, a mapped NinshoError otherwise.
     */
    override fun closeNfc(activity: Activity): NinshoError? = try {
        agentHandler.closeNfc(activity)
        null
    } catch (e: ENinshoCardException) {
        Logger2.logError("closeNfc failed: errorCode = %d", e.errorCode)
        ErrorMapper.toCardFailure(e)
    } catch (e: Throwable) {
        Logger2.logException(e, "closeNfc failed : undefined error")
        NinshoError.UnknownFailure(e.message, e)
    }

    /**
     * The nullable kenmenCode and the NFC intent are handed to the task unchanged.
     */
    override fun authenticateCard(
        intent: Intent,
        kenmenCode: String?
    ): Completable =
        Completable.create(
            KenmenJikoInfoTask(
                this,
                intent,
                kenmenCode
            )
        )

    /**
     * Each subscription builds a new task, so subscribing twice calls it twice.
     */
    override fun fetchCertBasicInfo(
        intent: Intent,
        certPin: String?
    ): Single<NinshoCertBasicInfoInterface> =
        Single.create(
            CertBasicInfoTask(
                this,
                intent,
                certPin
            )
        )

    /**
     * Unlike the other task constructors, this one takes the JSON text first and the gateway
     * second.
     */
    override fun signJson(
        intent: Intent,
        certPin: String?,
        jsonToSign: String
    ): Completable =
        Completable.create(
            ShomeishoInfoTask(
                jsonToSign,
                this,
                intent,
                certPin
            )
        )

    override fun fetchPersonalConfirm(): Single<NinshoPersonalConfirmResponseInterface> =
        Single.create(RxCallbackAdapter(0, this))

    /**
     * Copies exception fields by position into the NinshoError constructors. The new error's cause
     * is the exception's own cause, not the exception itself.
     */
    object ErrorMapper {
        fun toAgentFailure(e: ENinshoAgentApException) = NinshoError.AgentFailure(
            e.status,
            e.agentStatus,
            e.errorCode,
            e.message,
            e.cause
        )

        fun toCardFailure(e: ENinshoCardException) = NinshoError.CardFailure(
            e.statusCode,
            e.errorCode,
            e.detail,
            e.message,
            e.cause
        )
    }

    /**
     * Reads each of the six KihonYonJoho fields once at construction and keeps them in vals.
     */
    class CertBasicInfo(joho: KihonYonJoho) :
        NinshoCertBasicInfoInterface {
        override val fullName: String
        override val address: String
        override val gender: String
        override val birthday: String
        override val fullNameAlt: String
        override val addressAlt: String

        init {
            val smShimei = joho.smShimei
            val smJusho = joho.smJusho
            val smSeibetsu = joho.smSeibetsu
            val smSeinenYmd = joho.smSeinenYmd
            val smKwShimei = joho.smKwShimei
            val smKwJusho = joho.smKwJusho
            this.fullName = smShimei
            this.address = smJusho
            this.gender = smSeibetsu
            this.birthday = smSeinenYmd
            this.fullNameAlt = smKwShimei
            this.addressAlt =
                smKwJusho
        }

        /**
         * Compares the same six fields that hashCode combines, so equal objects always hash
         * equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CertBasicInfo) return false

            if (fullName != other.fullName) return false
            if (address != other.address) return false
            if (gender != other.gender) return false
            if (birthday != other.birthday) return false
            if (fullNameAlt != other.fullNameAlt) return false
            if (addressAlt != other.addressAlt) return false

            return true
        }

        /**
         * Folds field hashes in declaration order with multiplier 31. For example, field hashes
         * 1,0,0,0,0,0 give 31^5 = 28629151, so swapping two fields' values changes the result.
         */
        override fun hashCode(): Int {
            var result = fullName.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + gender.hashCode()
            result = 31 * result + birthday.hashCode()
            result = 31 * result + fullNameAlt.hashCode()
            result = 31 * result + addressAlt.hashCode()
            return result
        }

        override fun toString(): String {
            return "NinshoCertBasicInfo(fullName=$fullName, address=$address, gender=$gender, birthday=$birthday, fullNameAlt=$fullNameAlt, addressAlt=$addressAlt)"
        }
    }

    /**
     * Wraps the three nullable values from SaitoKanSetsuzokuData, and nulls pass through
     * unchanged.
     */
    class PersonalConfirmInfo(data: SaitoKanSetsuzokuData) :
        NinshoPersonalConfirmResponseInterface {
        override val encryptionParameter: String?
        override val hashStrings: String?
        override val initialVector: String?

        init {
            val epr = data.epr
            val hav = data.hav
            val itv = data.itv
            this.encryptionParameter = epr
            this.hashStrings = hav
            this.initialVector = itv
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PersonalConfirmInfo) return false

            if (encryptionParameter != other.encryptionParameter) return false
            if (hashStrings != other.hashStrings) return false
            if (initialVector != other.initialVector) return false

            return true
        }

        /**
         * On a String? this hashCode call resolves to Kotlin's nullable extension, which returns 0
         * for null. So three nulls give 0, and (null, x, null) gives 31 times x's hash.
         */
        override fun hashCode(): Int {
            var result = encryptionParameter.hashCode()
            result = 31 * result + hashStrings.hashCode()
            result = 31 * result + initialVector.hashCode()
            return result
        }

        override fun toString(): String {
            return "NinshoPersonalConfirmResponseInfo(encryptionParameter=$encryptionParameter, hashStrings=$hashStrings, initialVector=$initialVector)"
        }
    }
}
