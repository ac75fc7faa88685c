/*
 * Builds the margin wallet history header as a toolbar with a back icon and title, stacked above
 * the tab strip on the top bar background. The selected tab is not stored here: the caller passes
 * it in and receives tab clicks through onSelectedTab.
 */
package com.cytario.wallet_history.presentation.marginWallet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab

import ir.myter.bit24.R

/**
 * The caller's modifier is applied to the outer column before fillMaxWidth and the background, so
 * it affects the whole header.
 */
@Composable
fun MarginWalletHistoryTopBar(
    modifier: Modifier = Modifier,
    selectedTab: MarginWalletHistoryTab,
    onSelectedTab: (MarginWalletHistoryTab) -> Unit,
    onBackClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.colorSystem.topBarBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Bit24ProToolbar(
            titleResId = R.string.margin_wallet_history,
            titleStyle = currentTypography.toolbarTitle,
            iconResId = R.drawable.back,
            onStartClick = onBackClicked
        )
        // Forces right-to-left layout only for the tabs, so their order runs from right to left
        // whatever direction the locale sets, while the toolbar keeps the inherited direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            MarginWalletHistoryTabs(
                selected = selectedTab,
                onClick = onSelectedTab
            )
        }
    }
}
