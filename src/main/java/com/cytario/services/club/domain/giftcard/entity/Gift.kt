/*
 * A serializable domain model describing one gift: a text amount, a code type and gift type each
 * paired with a display title, and an optional image source and symbol. Equality, hashing and
 * toString cover all seven fields by value, so two gifts compare equal only when every field
 * matches.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
public class Gift(
    public val amount: String,
    public val codeType: GiftCodeType,
    public val codeTypeTitle: String,
    public val giftType: GiftType,
    public val giftTypeTitle: String,
    public val imageSrc: String?,
    public val symbol: String?,
) : BaseDomainModel {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Gift) return false

        // amount is compared as a String, not as a number, so "10" and "10.0" make two gifts
        // unequal.
        if (amount != other.amount) return false
        if (codeType != other.codeType) return false
        if (codeTypeTitle != other.codeTypeTitle) return false
        if (giftType != other.giftType) return false
        if (giftTypeTitle != other.giftTypeTitle) return false
        if (imageSrc != other.imageSrc) return false
        if (symbol != other.symbol) return false

        return true
    }

    public override fun hashCode(): Int {
        // Fields are folded in declaration order as result = 31 * result + fieldHash, which keeps
        // equal gifts hashing the same because equals checks the same seven fields.
        var result = amount.hashCode()
        result = 31 * result + codeType.hashCode()
        result = 31 * result + codeTypeTitle.hashCode()
        result = 31 * result + giftType.hashCode()
        result = 31 * result + giftTypeTitle.hashCode()
        // A null imageSrc or symbol contributes 0 in place of a hash.
        result = 31 * result + (imageSrc?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        return result
    }

    /**
     * Every field is printed, and a null imageSrc or symbol appears as the text null.
     */
    public override fun toString(): String = "Gift(" +
            ("amount=" + (amount) + ", codeType=" + (codeType) + ", codeTypeTitle=" + (codeTypeTitle) +
                    ", giftType=" + (giftType) + ", giftTypeTitle=" + (giftTypeTitle) + ", imageSrc=" + (imageSrc) +
                    ", symbol=" + (symbol)) + ")"
}
