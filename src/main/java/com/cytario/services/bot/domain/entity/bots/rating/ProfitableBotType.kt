/*
 * Marker interface with no members.
 */
package com.cytario.services.bot.domain.entity.bots.rating

interface ProfitableBotType
