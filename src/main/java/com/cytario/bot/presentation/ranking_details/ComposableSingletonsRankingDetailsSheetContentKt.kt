/*
 * Holds two composable lambdas, built once as static fields from BotDetailsItemContent with
 * arguments 8 and 9.
 */
package com.cytario.bot.presentation.ranking_details

import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.bot.presentation.details.component.BotDetailsItemContent

object ComposableSingletonsRankingDetailsSheetContentKt {
    @JvmField
    val contentLambdaOne = composableLambdaInstance(-1225655162, false, BotDetailsItemContent(8))

    @JvmField
    val contentLambdaTwo = composableLambdaInstance(-196474654, false, BotDetailsItemContent(9))
}
