/*
 * Holds one cryptocurrency offered for gift cards, decoded with kotlinx.serialization: its names,
 * symbol, gift amount limits, price, the user's balance and its card designs.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only giftCardDesigns has a serial name of its own; every other property maps to a key spelled
 * exactly as its Kotlin name.
 */
@Serializable
data class GiftCryptocurrency(
    val faName: String,
    val icon: String?,
    val id: String?,
    val maxGiftAmount: String?,
    val minGiftAmount: String,
    val name: String,
    val priceInIrt: String,
    val defaultGiftCardDesign: GiftCardDesign?,
    @SerialName("gift_card_designs")
    val giftCardDesigns: DomainModelList<GiftCardDesign>?,
    val symbol: String,
    val userBalance: String,
) : BaseDomainModel
