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
import com.cytario.price.presentation.allPrices.AllPricesScreen

/**
 * The prices tab of the bottom bar (TopLevelDestination.Prices) and its filter sheet, the bodies
 * of NavDestinationContent's cases 9 and 10 (the tab opens the all-prices host: the lite list, or
 * the pro markets list, which opens the market detail): the sheet's chosen sorting and interval come back to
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
        AllPricesScreen(priceFilterResultRecipient = liteFilterBottomSheetResultRecipient)
    }

    bottomSheet<NavRoutes.Prices.LiteFilterBottomSheetRoute> {
        LitePriceFilterBottomSheetScreen()
    }

    coinGraph()
}
