/*
 * Serializable payload holding two nullable lists: post entries and question entries.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.landing

import kotlinx.serialization.Serializable

@Serializable
data class LandingMarkets(
    val list: List<PostJson>?,
    val strategies: List<QuestionJson>?
)
