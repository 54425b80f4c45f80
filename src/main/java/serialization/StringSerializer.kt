/*
 * Writes a String directly through the encoder, which must be a StreamingEncoder because serialize
 * casts it to one.
 */
package serialization

import descriptors.Descriptor
import descriptors.PrimitiveKind
import encoders.StreamingEncoder
import encoding.Encoder
import serializers.Serializer

object StringSerializer : Serializer<String> {
    override val descriptor: Descriptor = PrimitiveDescriptor("kotlin.String", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        (encoder as StreamingEncoder).encodeString(value)
    }
}
