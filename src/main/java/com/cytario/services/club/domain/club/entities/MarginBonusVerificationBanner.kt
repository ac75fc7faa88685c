/*
 * Serializable domain model that pairs a flag for showing the banner with its bonus amount text.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MarginBonusVerificationBanner(
    val showBanner: Boolean,
    val bonusAmountText: String
) : BaseDomainModel
