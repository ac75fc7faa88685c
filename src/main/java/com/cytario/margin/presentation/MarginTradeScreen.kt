/*
 * Builds four composable lambda wrappers once, as fields of a singleton object, each pairing a
 * content lambda made with an integer argument with a false flag and a fixed integer.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytario.bot.presentation.home.HomeContentLambda
import com.cytario.gift_card.presentation.create_gift_card.component.CreateGiftCardContent2

// Shared composable lambda instances used by the margin trade screen
object `ComposableSingletons$MarginTradeScreenKt` {
    @JvmField
    val marginTradeLambda1 = ComposableLambdaImpl(CreateGiftCardContent2(27), false, 703673689)
    @JvmField
    val marginTradeLambda2 = ComposableLambdaImpl(HomeContentLambda(29), false, 1790674477)
    /**
     * Only this wrapper uses MarginContentLambda.
     */
    @JvmField
    val marginTradeLambda3 = ComposableLambdaImpl(MarginContentLambda(0), false, -585180357)
    @JvmField
    val marginTradeLambda4 = ComposableLambdaImpl(CreateGiftCardContent2(28), false, 1154987485)
}
