package com.cytario.trade.presentation.pro.navigation

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl

/**
 * The pro trade tab of the root graph: [ProTradeMainGraph] in the mode its route names, listening
 * on its entry for the network chooser's result; [onToggleDarkMode] (the app's theme toggle) goes to
 * the screens' night mode switch.
 */
fun NavGraphBuilder.proTradeGraph(navController: NavHostController, onToggleDarkMode: () -> Unit) {
    composable<NavRoutes.ProTradeMainDestination> { entry ->
        val networkResult = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                entry, NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class, JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
            )
        }
        ProTradeMainGraph(
            mainNavHostController = navController,
            resultRecipientNetworkChooser = networkResult,
            modifier = Modifier,
            onToggleDarkMode = onToggleDarkMode,
            routeMode = entry.toRoute<NavRoutes.ProTradeMainDestination>().mode,
            backStackEntry = entry,
        )
    }
}
