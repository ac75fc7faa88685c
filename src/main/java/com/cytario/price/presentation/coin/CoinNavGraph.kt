package com.cytario.price.presentation.coin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes

/** The coin page, opened from the price lists, the home page, the news and deep links. */
fun NavGraphBuilder.coinGraph() {
    composable<NavRoutes.CoinDestination> {
        CoinScreen()
    }
}
