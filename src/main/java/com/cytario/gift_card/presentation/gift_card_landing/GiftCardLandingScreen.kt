/*
 * Shows the gift card landing page as a toolbar plus a lazy list of fixed sections, and passes the
 * view model's sticky state and one-off event flow to CommonScreen. Every button only forwards a
 * GiftCardLandingUiAction through sendAction, so the screen has no navigation logic of its own.
 * List items appear in the order declared: hero, spacer, three advantages, spacer, two
 * advertisements, spacer.
 */
package com.cytario.gift_card.presentation.gift_card_landing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.gift_card_landing.component.BitCardAdvertisement
import com.cytario.gift_card.presentation.gift_card_landing.component.BitCardHeroSection
import ir.myter.bit24.R

/**
 * When navController is null, the controller from LocalNavController is used instead. The model
 * comes from Hilt unless a caller passes one.
 */
@Composable
fun GiftCardLandingScreen(
    navController: NavHostController? = null,
    model: GiftCardLandingViewModel = hiltViewModel(),
) {
    // State is collected only while the lifecycle is at least STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()
    // The loose flow carries one-off events, kept apart from the sticky UI state. It is handed to
    // CommonScreen as is and is not collected here.
    val looseStateFlow = model.looseStateFlow
    CommonScreen(
        navController = navController ?: LocalNavController.current,
        uiState = state,
        events = looseStateFlow,
        onAction = model::sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.bit_gift,
                titleStyle = currentTypography().titleMedium,
                contentPadding = PaddingValues(end = currentProDimensions().spacingXLarge),
                alignment = Alignment.Center,
                titleColor = Bit24Theme.colors.textPrimary,
                onDismiss = {
                    model.sendAction(GiftCardLandingUiAction.OnBackClicked)
                }
            )
        },
    listContent = { _, _ ->
        item {
            // The two hero buttons map to different actions, create card and get gift.
            BitCardHeroSection(
                onCreateCardClicked = {
                    model.sendAction(GiftCardLandingUiAction.OnCreateCardClicked)
                },
                getGiftClicked = {
                    model.sendAction(GiftCardLandingUiAction.OnGetGiftClicked)
                }
            )
        }
        item(content = ComposableSingletonsGiftCardLandingScreenKt.firstSection)
        item(content = ComposableSingletonsGiftCardLandingScreenKt.secondSection)
        item(content = ComposableSingletonsGiftCardLandingScreenKt.thirdSection)
        item {
            // This advertisement's button sends OnGetGiftClicked even though its parameter is
            // named onCreateCardClicked, so it leads to the gifts route rather than card creation.
            BitCardAdvertisement(
                imageRes = R.drawable.bit_card_landing_4,
                title = stringResource(id = R.string.bit_card_landing_4),
                description = stringResource(id = R.string.bit_card_landing_4_desc),
                onCreateCardClicked = {
                    model.sendAction(GiftCardLandingUiAction.OnGetGiftClicked)
                }
            )
            // Both advertisements share one lazy item, so they are composed and scrolled as a
            // unit, with this medium gap between them.
            Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))
            // This button sends OnCreateCardClicked, the reverse of the advertisement above.
            BitCardAdvertisement(
                imageRes = R.drawable.bit_card_landing_5,
                title = stringResource(id = R.string.bit_card_landing_5),
                description = stringResource(id = R.string.bit_card_landing_5_desc),
                onCreateCardClicked = {
                    model.sendAction(GiftCardLandingUiAction.OnCreateCardClicked)
                }
            )
        }
        item(content = ComposableSingletonsGiftCardLandingScreenKt.fourthSection)
    })
}
