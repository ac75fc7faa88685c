package com.cytario.gift_card.presentation.gift_card_landing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.gift_card.presentation.create_gift_card.component.CreateGiftCardContent2

// Static landing sections shown as list items of the screen
internal object ComposableSingletonsGiftCardLandingScreenKt {
    /**
     * Each section is built once and held here, so the screen passes the same lambda instance to
     * its list item on every recomposition. The integer is the key of the composable group and
     * differs for each section.
     */
    val firstSection =
    composableLambdaInstance(
        1083229829, false, CreateGiftCardContent2(5)
    ) as @Composable LazyItemScope.() -> Unit

    val secondSection =
    composableLambdaInstance(
        115268900, false, CreateGiftCardContent2(6)
    ) as @Composable LazyItemScope.() -> Unit

    val thirdSection =
    composableLambdaInstance(
        -852692029, false, CreateGiftCardContent2(7)
    ) as @Composable LazyItemScope.() -> Unit

    val fourthSection =
    composableLambdaInstance(
        1506353409, false, CreateGiftCardContent2(8)
    ) as @Composable LazyItemScope.() -> Unit
}
