/*
 * Serializable domain model of a gift code, holding its expiry date string alongside a separate
 * expired flag.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * If customId is omitted, each instance gets a fresh random UUID, so items with otherwise equal
 * data are unequal.
 */
@Serializable
data class GiftCodeItem(
    val customId: String = UUID.randomUUID().toString(),
    val code: String,
    val description: String,
    val expiredAt: String,
    val isExpired: Boolean,
    val title: String
) : BaseDomainModel {
}
