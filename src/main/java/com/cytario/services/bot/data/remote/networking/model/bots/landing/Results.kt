/*
 * Holds the decoded results of a landing response, mapping snake_case JSON keys to Kotlin property
 * names.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.landing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Results(
    @SerialName("active_strategies")
    val activeStrategies: List<StrategyJson>?,
    @SerialName("markets")
    val landingMarkets: LandingMarkets?,
    @SerialName("questions")
    val questionJsons: List<QuestionJson>?,
    val tutorials: List<TutorialJson>?
)
