/*
 * Holds an order ID, an e_ninsho number and a duplication flag, and converts them through a
 * hand-written serializer in the companion object. The descriptor fixes the element indices
 * (order_id 0, e_ninsho_number 1, duplication_flg 2). serialize writes the elements at those
 * indices, and deserialize reads them back by index until DECODE_DONE. The three must change
 * together: a new field needs a descriptor element, an encode call and a decode branch.
 */
package jp.telrelia.app.model.onestop

import kotlinx.serialization.SerialName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable
data class OneStopRecovery(
    @SerialName("order_id")
    val orderId: String,
    @SerialName("e_ninsho_number")
    val eNinshoNumber: String,
    @SerialName("duplication_flg")
    val duplicationFlg: Int
) {
    /** The serializer the serialization plugin would generate; no compiler plugin runs in this build. */
    companion object : KSerializer<OneStopRecovery> {
        /**
         * Returns the companion itself, so OneStopRecovery.serializer() works as callers of
         * plugin-generated code expect.
         */
        fun serializer(): KSerializer<OneStopRecovery> = this

        override val descriptor = buildClassSerialDescriptor("OneStopRecovery") {
            element<String>("order_id"); element<String>("e_ninsho_number"); element<Int>("duplication_flg")
        }

        override fun serialize(encoder: Encoder, value: OneStopRecovery) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.orderId)
            encodeStringElement(descriptor, 1, value.eNinshoNumber)
            encodeIntElement(descriptor, 2, value.duplicationFlg)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            // Missing keys don't fail decoding: input with only order_id yields number "" and flg
            // 0.
            var orderId = ""; var number = ""; var flg = 0
            // Elements arrive in input order, not index order, so each branch assigns by index.
            while (true) when (val i = decodeElementIndex(descriptor)) {
                0 -> orderId = decodeStringElement(descriptor, 0)
                1 -> number = decodeStringElement(descriptor, 1)
                2 -> flg = decodeIntElement(descriptor, 2)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("unknown index $i")
            }
            OneStopRecovery(orderId, number, flg)
        }
    }
}
