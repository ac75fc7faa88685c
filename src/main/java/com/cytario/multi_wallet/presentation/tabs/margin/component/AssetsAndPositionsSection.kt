/*
 * Draws the margin wallet tab row content for the given tab and action mapper, with the layout
 * direction forced to right-to-left.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.multi_wallet.presentation.tabs.margin.MarginWalletActionMapper

@Composable
fun AssetsAndPositionsSection(
    tab: MarginWalletTab,
    actionMapper: MarginWalletActionMapper,
) {
    // The override applies only to composables called inside this block and replaces whatever
    // direction the surrounding composition provides.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        MarginWalletTabRowContent(
            tab = tab,
            actionMapper = actionMapper
        )
    }
}
