package com.cytario.core.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.CoinRiskWarningDialog

/**
 * The core destinations that every part opens: the warning before trading a high-risk coin (its
 * "understood" sends true back to the screen that opened it).
 */
fun NavGraphBuilder.coreNavGraph() {
    dialog<NavRoutes.CoreDestination.CoinRiskWarningDialogRoute> { entry ->
        CoinRiskWarningDialog(entry.toRoute<NavRoutes.CoreDestination.CoinRiskWarningDialogRoute>().message)
    }
}
