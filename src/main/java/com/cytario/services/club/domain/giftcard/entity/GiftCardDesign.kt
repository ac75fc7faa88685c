/*
 * Serializable domain model for a titled gift card design, where the id and image source may be
 * null.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * If customId is not passed, each new instance gets a fresh random UUID string.
 */
@Serializable
data class GiftCardDesign(
    val customId: String = UUID.randomUUID().toString(),
    val id: String?,
    val imageSrc: String?,
    val title: String
) : BaseDomainModel
