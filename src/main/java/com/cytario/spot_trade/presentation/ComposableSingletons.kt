/*
 * Builds six Compose lambda wrappers once, when the nested object is first loaded, and keeps each
 * as one shared instance in a field. Each wrapper pairs a content lambda with false and a fixed
 * integer.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytario.security.presentation.components.ComponentContentLambda
import com.cytario.security.presentation.pages.antiPhishing.AntiPhishingComposeContent

object ComposableSingletons {
    object SpotTradeScreenKt {
        @JvmField
        val spotTradeContent0: ComposableLambdaImpl =
            ComposableLambdaImpl(ComponentContentLambda(16), false, 822836592)
        @JvmField
        val spotTradeContent1: ComposableLambdaImpl =
            ComposableLambdaImpl(AntiPhishingComposeContent(6), false, 581593513)
        @JvmField
        val spotTradeContent2: ComposableLambdaImpl =
            ComposableLambdaImpl(AntiPhishingComposeContent(7), false, -1658483666)
        @JvmField
        val spotTradeContent3: ComposableLambdaImpl =
            ComposableLambdaImpl(ComponentContentLambda(17), false, -1724874116)
        @JvmField
        val spotTradeContent4: ComposableLambdaImpl =
            ComposableLambdaImpl(ComponentContentLambda(18), false, 2016141765)
        /**
         * Like the other five, this field is eagerly initialized and never reassigned.
         */
        @JvmField
        val spotTradeContent5: ComposableLambdaImpl =
            ComposableLambdaImpl(ComponentContentLambda(19), false, -1136942111)
    }
}
