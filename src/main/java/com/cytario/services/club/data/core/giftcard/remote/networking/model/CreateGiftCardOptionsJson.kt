/*
 * Serializable response carrying the cryptocurrencies offered for new gift cards, together with a
 * server message.
 */
package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGiftCardOptionsJson(
    @SerialName("cryptocurrencies")
    val cryptocurrencies: ArrayList<GiftCryptocurrencyJson>?,
    @SerialName("message")
    val message: String?,
): BaseJson<CreateGiftCardOptions>
{
    /**
     * The safe call keeps a missing cryptocurrencies array as null instead of an empty list, and
     * the domain model is built from that list alone, so message is not copied.
     */
    override fun toDomainModel(): BaseDomainModel = CreateGiftCardOptions(
        cryptocurrencies = cryptocurrencies?.toDomainModelList(),
    )
}
