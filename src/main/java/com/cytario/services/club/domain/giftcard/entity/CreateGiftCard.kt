/*
 * A serializable domain model pairing an optional GiftCard with an optional message. Equality,
 * hashing and toString all use both fields by value, so two instances with equal cards and equal
 * messages behave as one.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
public class CreateGiftCard(
    public val giftCard: GiftCard?,
    public val message: String?,
) : BaseDomainModel {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateGiftCard) return false

        if (giftCard != other.giftCard) return false
        if (message != other.message) return false

        return true
    }

    public override fun hashCode(): Int {
        // A null field contributes 0, and the 31 multiplier mixes in the message, so an instance
        // with both fields null hashes to 0.
        var result = giftCard?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "CreateGiftCard(" + ("giftCard=" + (giftCard) +
            ", message=" + (message)) + ")"
}
