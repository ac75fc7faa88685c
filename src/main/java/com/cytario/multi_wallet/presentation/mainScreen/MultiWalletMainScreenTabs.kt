/*
 * Builds the multi-wallet screen's toolbar, its row of wallet titles and the page shown for each
 * wallet. Both the row and the pages follow MultiWalletMainScreenUiModel.tabs by position, while
 * the highlight follows selectedTab. Tab changes reach the view model as OnChangeTab, both from a
 * title click and from a wallet picked in the overview tab, and nothing here scrolls the pager.
 * navController and resultRecipient are passed down to the tab contents that use them.
 */
package com.cytario.multi_wallet.presentation.mainScreen

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.LocalNavController
import androidx.compose.runtime.CompositionLocalProvider
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.bots.BotsWalletTab
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletTab
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletTab
import com.cytario.multi_wallet.presentation.tabs.overview.OverallWalletTab
import com.cytario.multi_wallet.presentation.tabs.margin.MarginWalletTab
import ir.myter.bit24.R

/** The wallet screen's title bar. */
@Composable
fun MultiWalletMainScreenTopBar(viewModel: MultiWalletMainScreenViewModel) {
    Bit24ProToolbar(titleResId = R.string.wallet)
}

/**
 * One title a wallet type, in the order of [MultiWalletMainScreenUiModel.tabs]; the selected one in
 * the primary text colour (animated), the rest secondary. A click asks the view model to change tab,
 * which scrolls the pager.
 */
@Composable
fun MainScreenTabs(
    uiModel: MultiWalletMainScreenUiModel,
    pagerState: PagerState,
    viewModel: MultiWalletMainScreenViewModel,
    navController: NavHostController,
    resultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
) {
    // selectedTabIndex and the colour check use selectedTab's enum ordinal, while the titles are
    // drawn in the order of tabs. The two agree only while tabs lists the WalletType entries in
    // declaration order, one each.
    TabRow(
        selectedTabIndex = uiModel.selectedTab.ordinal,
        containerColor = Bit24Theme.currentColorSystem.background,
    ) {
        // Each title has its own animated colour, so the old and new selections cross-fade when
        // selectedTab changes.
        uiModel.tabs.forEachIndexed { index, walletType ->
            val tabColor = animateColorAsState(
                if (uiModel.selectedTab.ordinal == index) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary,
                label = "tabColor",
            )
            // This when is used as a value and has no else branch, so a new WalletType fails to
            // compile here until it has a title.
            val titleRes = when (walletType) {
                WalletType.Overall -> R.string.overall_view
                WalletType.Main -> R.string.main_wallet
                WalletType.TradingBots -> R.string.trading_bots
                WalletType.Margin -> R.string.margin
                WalletType.Investment -> R.string.investment
            }
            stringResourceText(
                modifier = Modifier
                    .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
                    .clickable(role = Role.Tab) { viewModel.onAction(MultiWalletMainScreenUiAction.OnChangeTab(uiModel.tabs[index])) }
                    .padding(top = currentProDimensions.horizontalSpacing)
                    .padding(horizontal = currentProDimensions.horizontalSpacing)
                    .padding(bottom = currentProDimensions.verticalSpacing),
                textResId = titleRes,
                textStyle = currentTypography.labelStyle,
                color = tabColor.value,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The body of one pager page: the tab of the wallet type at [page] of [MultiWalletMainScreenUiModel.tabs].
 */
@Composable
fun MultiWalletTabPage(
    uiModel: MultiWalletMainScreenUiModel,
    page: Int,
    navController: NavHostController,
    resultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    viewModel: MultiWalletMainScreenViewModel,
) {
    // page must be a valid index of tabs, or reading the list throws IndexOutOfBoundsException, so
    // the pager's page count has to match the size of tabs.
    when (uiModel.tabs[page]) {
        // A wallet tapped in the overview opens its tab: the main, bots and margin wallets only.
        WalletType.Overall -> OverallWalletTab(navController = navController, resultRecipientNetworkChooser = resultRecipient, onChangeTab = { tab ->
            when (tab) {
                WalletType.Main, WalletType.TradingBots, WalletType.Margin -> viewModel.onAction(MultiWalletMainScreenUiAction.OnChangeTab(tab))
                else -> Unit
            }
        })
        // Of all the tabs, only the overview and margin tabs receive resultRecipient; the others
        // take navController alone.
        WalletType.Main -> MainWalletTab(navController = navController)
        WalletType.TradingBots -> BotsWalletTab(navController = navController)
        // The margin tab reads the controller from LocalNavController; the page's own is given it.
        WalletType.Margin -> CompositionLocalProvider(LocalNavController provides navController) { MarginWalletTab(resultRecipientNetworkChooser = resultRecipient) }
        WalletType.Investment -> InvestmentWalletTab(navController = navController)
    }
}
