package com.cytario.gift_card.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.cytario.core.navigation.NavRoutes
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardScreen
import com.cytario.gift_card.presentation.gift_card_landing.GiftCardLandingScreen
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListScreen
import com.cytario.gift_card.presentation.receive_gift_card.GiftsScreen

/**
 * The gift screens of the root graph (the bodies of ScreenContentRouter's cases 12 to 15, which
 * NavGraphRegistrar registers for these routes): redeem a gift with the given and received
 * histories, the gift codes list, the gift card landing (opened from the profile's gift chooser
 * and the gifts screen) and creating a card. GiftsNav (the gift link) opens the gifts screen.
 */
fun NavGraphBuilder.giftCardGraph() {
    navigation<NavRoutes.Gifts.GiftsNav>(startDestination = NavRoutes.Gifts.GiftsScreen) {
    composable<NavRoutes.Gifts.GiftsScreen> {
        GiftsScreen()
    }
    composable<NavRoutes.Gifts.GiftCodeLists> {
        GiftCodesListScreen()
    }
    composable<NavRoutes.Gifts.CreateGiftCardLanding> {
        GiftCardLandingScreen()
    }
    composable<NavRoutes.Gifts.CreateGiftCard> {
        CreateGiftCardScreen()
    }
    }
}
