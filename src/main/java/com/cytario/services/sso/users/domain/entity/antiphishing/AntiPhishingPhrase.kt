/*
 * Holds an anti-phishing message and phrase as a serializable domain model whose equality is
 * written by hand over both nullable fields.
 */
package com.cytario.services.sso.users.domain.entity.antiphishing

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
class AntiPhishingPhrase (
    val message: String?,
    val phrase: String?
) : BaseDomainModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AntiPhishingPhrase) return false

        if (message != other.message) return false
        if (phrase != other.phrase) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal phrases hash alike; a null field
     * contributes 0, so with both null the result is 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (phrase?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AntiPhishingPhrase(message=$message, phrase=$phrase)"
    }
}
