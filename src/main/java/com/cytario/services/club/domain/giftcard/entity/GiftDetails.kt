/*
 * Carries the optional details of one gift card, such as its code, password, note, image and
 * receiver.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings each key must be present, though it
 * may be null.
 */
@Serializable
data class GiftDetails(
    val code: String?,
    val note: String?,
    val image: String?,
    val imageSrc: String?,
    val password: String?,
    val receiverName: String?,
    val receiverContact: String?,
    val title: String?,
) : BaseDomainModel
