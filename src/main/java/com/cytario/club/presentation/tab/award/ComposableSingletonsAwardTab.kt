/*
 * Holds three shared composable lambdas, each wrapping a BotDetailsItemContent with its own
 * variant number. AwardTabLazyContent places lambda-2 and lambda-3 as fixed list items.
 */
package com.cytario.club.presentation.tab.award

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytario.bot.presentation.details.component.BotDetailsItemContent

object `ComposableSingletons$AwardTabKt` {

    @JvmField
    val title = ComposableLambdaImpl(BotDetailsItemContent(11), false, 184998883)

    @JvmField
    val `lambda-2` = ComposableLambdaImpl(BotDetailsItemContent(12), false, -703450770)

    @JvmField
    val `lambda-3` = ComposableLambdaImpl(BotDetailsItemContent(13), false, 199469808)

}
