/*
 * Holds three ComposableLambda instances for the infinity grid details screen. Each one is created
 * once, when the object is first loaded, and shared through a @JvmField field. Two wrap
 * BotDetailsItemContent with different kind values, and one wraps SharedComposableLambda.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.bot.presentation.details.component.BotDetailsItemContent
import composables.SharedComposableLambda

object ComposableSingletonsInfinityGridBotsDetailsScreen {
    @JvmField
    val detailsItemLambda: ComposableLambda =
        composableLambdaInstance(-1562665409, false, BotDetailsItemContent(2))

    @JvmField
    val secondDetailsItemLambda: ComposableLambda =
        composableLambdaInstance(-76774499, false, BotDetailsItemContent(3))

    @JvmField
    val sharedContentLambda: ComposableLambda =
        composableLambdaInstance(-503502528, false, SharedComposableLambda(28))
}
