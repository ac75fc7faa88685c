package com.cytario.pages.presentation.calculator.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.pages.presentation.calculator.CalculatorScreen
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheet

/**
 * The price calculator (its deep link /dashboard/calculator), the body of ScreenContentBuilder's
 * case 25: the coin picked in the coin picker comes back to it keyed by the picker's route; and
 * that coin picker.
 */
fun NavGraphBuilder.calculatorGraph() {
    composable<NavRoutes.CalculatorNavigationRoute> { entry ->
        val resultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Trade.SelectCoinBottomSheetRoute, Coin>(
                entry,
                NavRoutes.Trade.SelectCoinBottomSheetRoute::class,
                JsonSerializableNavType(Coin.serializer()),
            )
        }
        CalculatorScreen(resultRecipient)
    }
    bottomSheet<NavRoutes.Trade.SelectCoinBottomSheetRoute> {
        SelectCoinBottomSheet(visible = false, label = null)
    }
}
