/*
 * A serializable domain model wrapping one optional DomainModelList of GiftCryptocurrency values.
 * Equality and hashing delegate to that list alone.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
public class CreateGiftCardOptions(public val cryptocurrencies: DomainModelList<GiftCryptocurrency>?) : BaseDomainModel {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateGiftCardOptions) return false

        // This uses DomainModelList's own equals, and a null list matches only another null list.
        if (cryptocurrencies != other.cryptocurrencies) return false

        return true
    }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, which keeps this consistent with
     * equals.
     */
    public override fun hashCode(): Int = cryptocurrencies.hashCode()

    public override fun toString(): String = "CreateGiftCardOptions(" +
            ("cryptocurrencies=" + (cryptocurrencies)) + ")"
}
