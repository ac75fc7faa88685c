/*
 * Holds one composable lambda, created once with composableLambdaInstance around
 * HomeContentLambda(7) and exposed as a field so that callers reuse the same instance.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.bot.presentation.home.HomeContentLambda

internal object ComposableSingletonsSpotGridRankingTabScreenKt {
    @JvmField
    internal val `lambda-1`: ComposableLambda = composableLambdaInstance(126665871, false, HomeContentLambda(7))
}
