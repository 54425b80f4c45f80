/*
 * Builds one flat data object from four inputs and turns it into a JSON string. buildFrom takes
 * values from the start time, the apply parameters, the card identity's divided name and the
 * requester's furigana and phone numbers. toJSONString then serializes that object with Moshi. The
 * class implements OneStopNinshoApplyParamInterface, so the result can also be passed wherever
 * apply parameters are expected.
 */
package jp.telrelia.app.model.onestop.ninsho

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity
import jp.telrelia.app.model.onestop.OneStopRequestingInput

data class OneStopShomeishoInfoSource(
    val tnc: String,
    override val sco: String,
    val sms: String,
    val smm: String,
    val smfs: String,
    val smfm: String,
    val tel1: String, // 電話番号１
    val tel2: String, // 電話番号２
    val tel3: String, // 電話番号３
    override val kifuList: List<KifuListItem>,
    override val ch1: String,
    override val ch2: String
) : OneStopNinshoApplyParamInterface {
    /**
     * kifuList is typed with this concrete class rather than the interface, which lets Moshi's
     * reflective adapter build an adapter for each list element.
     */
    data class KifuListItem(
        override val kfb: String,
        override val osi: String,
        override val ssk: String?,
        override val knc: String,
        override val kfk: String
        ) : OneStopNinshoKifuListItemInterface

    companion object {
        fun buildFrom(
                applicationStartDateTime: OneStopApplicationStartDateTimeInterface,
                applyParam: OneStopNinshoApplyParamInterface,
                identity: OneStopMyNumberCardIdentity,
                requestingInput: OneStopRequestingInput
        ): OneStopShomeishoInfoSource {
            // The first component of the identity's name pair goes to sms and the second goes to
            // smm.
            val (firstName, authName) = identity.fullNameDivided

            return OneStopShomeishoInfoSource(
                    tnc = applicationStartDateTime.tncString,
                    sco = applyParam.sco,
                    sms = firstName,
                    smm = authName,
                smfs = requestingInput.familyNameFurigana,
                    smfm = requestingInput.firstNameFurigana,
                    tel1 = requestingInput.phoneNumber1, // 電話番号１
                    tel2 = requestingInput.phoneNumber2, // 電話番号２
                    tel3 = requestingInput.phoneNumber3, // 電話番号３
                    kifuList = applyParam.kifuList.map {
                        // The values are passed by position, so their order must match the
                        // constructor. A null ssk stays null.
                        KifuListItem(
                                it.kfb,
                                it.osi,
                                it.ssk,
                                it.knc,
                                it.kfk
                        )
                    },
                    ch1 = applyParam.ch1,
                    ch2 = applyParam.ch2
            )
        }
    }

    /**
     * A new Moshi instance is built on every call. Property names such as tel1 and kifuList become
     * the JSON keys. Because the adapter is not set to serialize nulls, a null ssk is left out of
     * the output.
     */
    fun toJSONString(): String {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        val moshi = builder.build()
        val adapter = moshi.adapter(OneStopShomeishoInfoSource::class.java)

        return adapter.toJson(this)
    }
}
