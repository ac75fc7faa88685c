package com.cytario.gift_card.presentation.gift_card_landing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.gift_card.presentation.gift_card_landing.component.BitCardAdvantages
import ir.myter.bit24.R

// Static landing sections shown as list items of the screen
internal object ComposableSingletonsGiftCardLandingScreenKt {
    /**
     * Each section is built once and held here, so the screen passes the same lambda instance to
     * its list item on every recomposition.
     */
    val firstSection: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(currentProDimensions().itemSpacing))
    }

    // The three advantage rows are emitted in a fixed order, each pairing a drawable with its
    // title and description string.
    val secondSection: @Composable LazyItemScope.() -> Unit = {
        BitCardAdvantages(Modifier, R.drawable.bit_card_landing_1, stringResource(R.string.bit_card_landing_1), stringResource(R.string.bit_card_landing_1_desc))
        BitCardAdvantages(Modifier, R.drawable.bit_card_landing_2, stringResource(R.string.bit_card_landing_2), stringResource(R.string.bit_card_landing_2_desc))
        BitCardAdvantages(Modifier, R.drawable.bit_card_landing_3, stringResource(R.string.bit_card_landing_3), stringResource(R.string.bit_card_landing_3_desc))
    }

    val thirdSection: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
    }

    val fourthSection: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
    }
}
