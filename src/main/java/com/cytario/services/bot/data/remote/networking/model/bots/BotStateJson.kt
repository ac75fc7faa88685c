package com.cytario.services.bot.data.remote.networking.model.bots

import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The bot's "active" code as the server sends it. */
@Serializable
enum class BotActiveStateJson {
    @SerialName("0") INACTIVE,
    @SerialName("1") ACTIVE,
    @SerialName("2") CLEARING
}

/** A missing state reads as inactive. */
fun BotActiveStateJson?.toBotActiveState(): BotActiveState = when (this) {
    BotActiveStateJson.ACTIVE -> BotActiveState.ACTIVE
    BotActiveStateJson.CLEARING -> BotActiveState.CLEARING
    BotActiveStateJson.INACTIVE, null -> BotActiveState.INACTIVE
}

/** The "limit_type" of a bot's profit/loss limit; NULL is sent when no limit is set. */
@Serializable
enum class BotLimitTypeJson {
    @SerialName("percent") PERCENT,
    @SerialName("price") PRICE,
    @SerialName("null") NULL
}

fun BotLimitTypeJson?.toBotLimitType(): BotLimitType = when (this) {
    BotLimitTypeJson.PERCENT -> BotLimitType.PERCENT
    BotLimitTypeJson.PRICE -> BotLimitType.PRICE
    BotLimitTypeJson.NULL, null -> BotLimitType.NOT_SET
}

/** The "entry_price_reached" code of a bot. */
@Serializable
enum class BotEntryPriceReachedJson {
    @SerialName("0") NOT_REACHED,
    @SerialName("1") REACHED
}

/** A missing code reads as not reached. */
fun BotEntryPriceReachedJson?.toBotEntryPriceReached(): BotEntryPriceReached = when (this) {
    BotEntryPriceReachedJson.REACHED -> BotEntryPriceReached.REACHED
    BotEntryPriceReachedJson.NOT_REACHED, null -> BotEntryPriceReached.NOT_REACHED
}
