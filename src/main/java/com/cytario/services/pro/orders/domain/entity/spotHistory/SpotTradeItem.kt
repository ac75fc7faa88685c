/*
 * Holds one spot trade as display-ready strings plus nullable coin, role and side values, and
 * meets the BaseDomainModel and SpotOrder contracts through its overridden fields; nothing here
 * parses or checks the strings.
 */
package com.cytario.services.pro.orders.domain.entity.spotHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.spot.SpotSide
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Because customId has a default, any construction or decode that omits it gets a fresh random
 * UUID.
 */
@Serializable
data class SpotTradeItem(
    val customId:String=UUID.randomUUID().toString(),
    override val baseCoin: SpotCoin?,
    val commission: String,
    override val createdAt: String,
    override val market: String,
    override val price: String,
    override val quoteCoin: SpotCoin?,
    val role: SpotRole?,
    val roleText: String?,
    val sideText:String?,
    override val side: SpotSide?,
    override val total: String,
    val updatedAt: String,
    override val value: String
): BaseDomainModel,SpotOrder{
    companion object{
        /**
         * Created once with the companion, so this sample keeps a single customId.
         */
        val example=SpotTradeItem(
            baseCoin=SpotCoin.BITCOIN,
            commission = "0.05",
            createdAt = "۱۴۰۳/۰۴/۲۳ - ۱۷:۴۱",
            market = "BTC/IRT",
            price="1000000",
            quoteCoin=SpotCoin.BITCOIN,
            role=SpotRole.Maker,
            roleText="",
            sideText = "",
            side=SpotSide.Buy,
            total="1000000",
            updatedAt = "۱۴۰۳/۰۴/۲۳ - ۱۷:۴۱",
            value="1000000"
        )
    }
}
