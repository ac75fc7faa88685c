package com.cytario.price.presentation.coin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.DarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * Composable function for the Coin Screen.
 * This function is responsible for rendering the UI for the Coin Screen.
 * It uses the CoinScreenViewModel to manage the UI state and handle user interactions.
 */
@Composable
fun CoinScreen(
    model: CoinScreenViewModel = hiltViewModel(),
) {
    val navController: NavHostController = LocalNavController.current
    // Collection pauses below the started state, matching the socket lifecycle handled in Content.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        uiEvents = model.uiEvents,
        sendAction = model::sendAction,
        topBar = { CoinTopBar(model) },
        content = { uiModel, darkMode -> Content(uiModel, darkMode, model::sendAction) },
        dialogs = { uiModel, dialog -> Dialogs(uiModel, dialog, model::sendAction) }
    )
}

@Composable
fun Content(
    screenState: CoinScreenUiModel,
    darkMode: DarkMode,
    onAction: (CoinScreenUiActions) -> Unit
) {
    // Recomputed only when the daily change value changes, so recompositions from price ticks or
    // expansion toggles reuse the same ChangeSide; a null coinDetails passes null through to
    // fromPriceChange.
    val changeSide = remember(screenState.coinDetails?.changeDaily) {
        ChangeSide.fromPriceChange(screenState.coinDetails?.changeDaily)
    }

    // Keep the price socket open only while the screen is started
    LifecycleStartEffect(null) {
        // Runs on every start, including returning from the background, so the socket is reopened
        // each time the screen becomes visible again.
        onAction(CoinScreenUiActions.StartSocket)
        // Also fires when Content leaves composition while started, so leaving the screen closes
        // the socket as well as backgrounding the app.
        onStopOrDispose {
            onAction(CoinScreenUiActions.StopSocket)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Bottom padding equal to the button bar height keeps the last items from sitting under
        // the overlaid Sell and Buy row.
        LazyColumn(
            modifier = Modifier.padding(
                bottom = currentProDimensions.bottomButtonsHeight
            ),
        ) {
            // The first four sections depend on coin details, so while they are null the list
            // shows only the similar coins (if set) and the sixth section.
            screenState.coinDetails?.let { coinDetails ->
                setFirstSection(
                    onCoinClick = { coin, firstSectionPosition ->
                        onAction(
                            CoinScreenUiActions.OnCoinClick(coin, firstSectionPosition)
                        )
                    },
                    coinDetails = coinDetails,
                    changeSide = changeSide,
                    darkMode = darkMode,
                    priceDirectionIcon = screenState.directionIcon
                )
                setSecondSection(
                    details = coinDetails.description,
                    isDescriptionExpanded = screenState.isDescriptionExpanded,
                    chartPeriodItem = screenState.chartPeriodItem,
                    isChartPagerItemsSet = screenState.isChartPagerItemsSet,
                    onAction = onAction
                )
                setThirdSection(
                    isMarketExpanded = screenState.isMarketExpanded,
                    onAction = onAction,
                    screenState = coinDetails
                )
                setFourthSection(
                    isExchangesExpanded = screenState.isExchangesExpanded,
                    onAction = onAction,
                    exchanges = screenState.exchanges,
                    exchangeListType = screenState.exchangeListType
                )
            }
            // Similar coins load separately from the coin details and can appear before or without
            // them.
            if (screenState.isSimilarCoinsSet) {
                setFifthSection(
                    onSimilarCoinItemClick = { item, firstSectionPosition ->
                        onAction(
                            CoinScreenUiActions.OnSimilarCoinItemClick(
                                item,
                                firstSectionPosition
                            )
                        )
                    },
                    isSimilarCoinsExpanded = screenState.isSimilarCoinsExpanded,
                    onExpandSimilarCoins = {
                        onAction(CoinScreenUiActions.OnExpandSimilarCoins)
                    },
                    similarCoins = screenState.similarCoins
                )
            }
            // Always added, so the list is never empty even before any data arrives.
            setSixthSection()
        }

        // Overlays the list inside the Box, anchored to the bottom; its height must stay in step
        // with bottomButtonsHeight above.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    vertical = currentProDimensions.buttonsVerticalPadding,
                    horizontal = currentProDimensions.buttonsHorizontalPadding
                )
        ) {
            // Equal weights give Sell and Buy the same width, splitting the row after the fixed
            // spacer; the state comes from the UI model, so enabling or disabling is decided
            // outside this composable.
            ProNewButton(
                modifier = Modifier.weight(1f),
                textId = R.string.sell,
                textStyle = currentTypography.buttonLarge,
                textColor = Bit24Theme.currentColorSystem.buttonTextColor,
                state = screenState.sellButtonState,
                buttonSize = ButtonSize.Large,
                onClick = {
                    onAction(CoinScreenUiActions.OnSellClick)
                }
            )
            Spacer(modifier = Modifier.width(currentProDimensions.buttonsSpacing))
            // Unlike Sell, which uses the default button type, Buy is filled with the theme's buy
            // colour.
            ProNewButton(
                modifier = Modifier.weight(1f),
                textId = R.string.buy,
                textStyle = currentTypography.buttonLarge,
                textColor = Bit24Theme.currentColorSystem.buttonTextColor,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.buyButtonColor),
                state = screenState.buyButtonState,
                buttonSize = ButtonSize.Large,
                onClick = {
                    onAction(CoinScreenUiActions.OnBuyClick)
                }
            )
        }
    }
}
