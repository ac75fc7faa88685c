package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.withPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null in any field is accepted; the SerialName
 * annotations bind the snake_case keys.
 */
@Serializable
data class GiftCryptocurrencyJson(
    @SerialName("fa_name")
    val faName: String?,
    val icon: String?,
    val id: String?,
    @SerialName("max_gift_amount")
    val maxGiftAmount: String?,
    @SerialName("min_gift_amount")
    val minGiftAmount: String?,
    @SerialName("default_gift_card_design")
    val defaultGiftCardDesign: GiftCardDesignJson?,
    @SerialName("gift_card_designs")
    val giftCardDesigns: List<GiftCardDesignJson>?,
    val name: String?,
    @SerialName("price_in_irt")
    val priceInIrt: String?,
    val symbol: String?,
    @SerialName("user_balance")
    val userBalance: String?,
) : BaseJson<GiftCryptocurrency> {
    override fun toDomainModel(): GiftCryptocurrency {
        // maxGiftAmount uses a safe call, so a null stays null in the entity, whereas
        // minGiftAmount, priceInIrt and userBalance hand the nullable value straight to
        // withPlaceholder.
        return GiftCryptocurrency(
            faName = faName.orPlaceholder("-"),
            icon = icon,
            id = id,
            maxGiftAmount = maxGiftAmount?.withPlaceholder("-"),
            minGiftAmount = minGiftAmount.withPlaceholder("-"),
            name = name.orPlaceholder("-"),
            priceInIrt = priceInIrt.withPlaceholder("-"),
            defaultGiftCardDesign = defaultGiftCardDesign?.let {
                // A null default design skips the mapping and yields null; the cast throws
                // ClassCastException if the mapping returns another type.
                it.toDomainModel() as GiftCardDesign
            },
            giftCardDesigns = giftCardDesigns?.toDomainModelList(),
            symbol = symbol.orPlaceholder("-"),
            userBalance = userBalance.withPlaceholder("-"),
        )
    }
}
