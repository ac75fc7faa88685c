/*
 * A serializable domain model holding one flag that records whether an amount passed validation,
 * with value-based equality, hashing and text form.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
public class AmountValidation(public val isValid: Boolean) : BaseDomainModel {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountValidation) return false

        // Equality depends only on isValid, so any two instances with the same flag are equal.
        if (isValid != other.isValid) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = isValid.hashCode()
        return result
    }

    public override fun toString(): String = "AmountValidation(" + ("isValid=" + (isValid)) + ")"
}
