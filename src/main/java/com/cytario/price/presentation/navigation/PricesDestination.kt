package com.cytario.price.presentation.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.price.presentation.coin.coinGraph
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetResult
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetScreen
import com.cytario.price.presentation.prices.PricesScreen

/**
 * The prices tab of the bottom bar (TopLevelDestination.Prices) and its filter sheet, the bodies
 * of NavDestinationContent's cases 9 and 10 (the tab opens the lite list; the all-prices host with
 * the pro markets side waits): the sheet's chosen sorting and interval come back to
 * the list keyed by the sheet's route class on the tab's entry; and the coin page a row opens.
 */
fun NavGraphBuilder.pricesGraph() {
    composable<NavRoutes.Prices.PriceNav> { entry ->
        val liteFilterBottomSheetResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Prices.LiteFilterBottomSheetRoute, LitePriceFilterBottomSheetResult>(
                entry,
                NavRoutes.Prices.LiteFilterBottomSheetRoute::class,
                JsonSerializableNavType(LitePriceFilterBottomSheetResult.serializer())
            )
        }
        PricesScreen(priceFilterResultRecipient = liteFilterBottomSheetResultRecipient)
    }

    bottomSheet<NavRoutes.Prices.LiteFilterBottomSheetRoute> {
        LitePriceFilterBottomSheetScreen()
    }

    coinGraph()
}
