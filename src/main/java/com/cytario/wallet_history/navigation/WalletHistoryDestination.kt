package com.cytario.wallet_history.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.WalletHistoryMainScreen
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryScreen
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryScreen
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryScreen

/**
 * The wallet history screens of the root graph: the main wallet's history (opened from the main
 * wallet tab and from the deposit and withdraw results), the bots', the investment and the margin wallet's history.
 */
fun NavGraphBuilder.walletHistoryGraph() {
    composable<NavRoutes.WalletHistory.MainWalletHistory> {
        WalletHistoryMainScreen(navController = LocalNavController.current)
    }
    // The main wallet's history as the internal transfer's result and the wallet history link open it.
    composable<NavRoutes.WalletHistory.WalletHistoryDestination> {
        WalletHistoryMainScreen(navController = LocalNavController.current)
    }
    // The bots' wallet history (opened from the bots' wallet tab).
    composable<NavRoutes.WalletHistory.BotWalletHistory> {
        BotWalletHistoryScreen(navController = LocalNavController.current)
    }
    // The investment wallet's history (opened from the investment wallet tab).
    composable<NavRoutes.WalletHistory.InvestmentWalletHistory> {
        InvestmentWalletHistoryScreen(navController = LocalNavController.current)
    }
    // The margin wallet's history (opened from the margin wallet tab).
    composable<NavRoutes.WalletHistory.MarginWalletHistory> {
        MarginWalletHistoryScreen(navController = LocalNavController.current)
    }
}
