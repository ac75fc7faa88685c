/*
 * Serializable anti-phishing status; as a data class, its equality and hashing cover all three
 * fields.
 */
package com.cytario.services.sso.users.domain.entity.antiphishing

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class AntiPhishingStatus(
    val message: String?,
    val antiPhishingPhrase: String?,
    val antiPhishingEnabled: Boolean
) : BaseDomainModel
