/*
 * Separates a plain successful bot edit from one that also cleared the enter price.
 */
package com.cytario.services.bot.domain.entity.bots

sealed interface BotEditSuccessType {
    data object Normal : BotEditSuccessType
    data object EnterPriceCleared : BotEditSuccessType
}
