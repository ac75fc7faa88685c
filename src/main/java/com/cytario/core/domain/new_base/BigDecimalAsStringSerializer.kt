/*
 * Lets kotlinx.serialization read and write BigDecimal values as strings, so the exact decimal
 * text survives instead of passing through a floating-point number.
 */
package com.cytario.core.domain.new_base

import java.math.BigDecimal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalAsStringSerializer : KSerializer<BigDecimal> {
    override fun deserialize(decoder: Decoder): BigDecimal {
        val bigDecimalAsString = decoder.decodeString()
        // Text that is not a valid decimal makes the BigDecimal constructor throw
        // NumberFormatException.
        return BigDecimal(bigDecimalAsString)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // toString may use exponent form, such as 1E+3, which the constructor in deserialize reads
        // back with the same value and scale.
        encoder.encodeString(value.toString())
    }
}
