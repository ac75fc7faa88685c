package com.cytario.dual_investment.presentation.conslist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProToolbar
import androidx.compose.foundation.ExperimentalFoundationApi
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.dual_investment.presentation.sheets.faq.DualInvestmentFAQSheet
import com.cytario.dual_investment.presentation.sheets.videoGuide.DualInvestmentVideoGuideSheet
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.dual_investment.presentation.components.renderCoinItem
import ir.myter.bit24.R
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import kotlinx.coroutines.flow.Flow

@Composable
fun CoinsListScreen(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    model: CoinsListViewModel = hiltViewModel(),
) {
    // The sticky state is collected with lifecycle awareness, so it stops updating while the
    // screen is below the started state.
    CoinsListScreenContent(
        navController = navController,
        dualInvestmentNavHostController = dualInvestmentNavHostController,
        uiStickyState = model.uiState.collectAsStateWithLifecycle(),
        uiLooseStateFlow = model.looseStateFlow,
        sendAction = { model.sendAction(it) }
    )
}

/**
 * The coins on offer with their rate ranges under a search field; a coin opens its terms, and the
 * end of the list loads the next page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CoinsListScreenContent(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    uiStickyState: State<UiState<CoinsListModel>>,
    uiLooseStateFlow: Flow<LooseState<CoinsListModel>>,
    sendAction: (CoinsListUiAction) -> Unit,
) {
    // CommonScreen gets the dual investment controller for navigation, while the outer
    // navController is passed separately as the main one.
    CommonScreen(
        navController = dualInvestmentNavHostController,
        secondaryNavController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        onRefresh = { sendAction(CoinsListUiAction.Refresh) },
        // The first commit's toolbar of the coin list (DetailsContent's fifth case): the FAQ, the
        // investment wallet and back.
        topBar = {
            Bit24ProToolbar(
                iconResId = R.drawable.ic_question_circle,
                subtitleResId = R.drawable.wallet_gray,
                onStartClick = { sendAction(CoinsListUiAction.ShowFAQBottomSheet) },
                onEndClick = { sendAction(CoinsListUiAction.NavigateToWallet) },
                onDismiss = { sendAction(CoinsListUiAction.Back) },
            )
        },
        bottomSheetContent = { model ->
            model?.let {
                FaqSheet(it, navController, sendAction)
                VideoSheet(it, navController, sendAction)
            }
        },
        listContent = { model, _ ->
            // The questions about dual investment.
            item {
                Bit24ProNewButton(
                    modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                    type = ButtonType.TextButton(),
                    size = ButtonSize.Small,
                    textRes = R.string.faq,
                    onClick = { sendAction(CoinsListUiAction.ShowFAQBottomSheet) },
                )
            }
            // The step's title, the search field and the columns' titles, pinned while coins scroll.
            model?.let {
                stickyHeader { CoinsListStickyHeader(it, it) { query -> sendAction(CoinsListUiAction.UpdateSearchQuery(query)) }(this, 0) }
            }
            items(model?.coinsListPagingState?.items.orEmpty(), key = { it.id }) { coin ->
                renderCoinItem(
                    modifier = Modifier.padding(currentProDimensions.horizontalPadding),
                    coin = coin,
                    onClick = { sendAction(CoinsListUiAction.NavigateToTerms(coin)) },
                )
            }
            if (model?.coinsListPagingState?.endReached == false && model.coinsListPagingState.items.isNotEmpty()) {
                item {
                    // Reaching the end of the list asks for the next page without refresh.
                    LaunchedEffect(model.coinsListPagingState.nextKey) { sendAction(CoinsListUiAction.GetCoins(isRefresh = false)) }
                }
            }
        },
    )
}

/**
 * The FAQ sheet, open while the model asks; its tutorial button turns to the video guide and its
 * support button to the online chat.
 */
@Composable
private fun FaqSheet(model: CoinsListModel, navController: NavHostController, sendAction: (CoinsListUiAction) -> Unit) {
    val sheetState = rememberBottomSheetState()
    LaunchedEffect(model.showFAQSheet) { model.syncFaqSheet(sheetState) }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { sendAction(CoinsListUiAction.DismissFAQBottomSheet) }) {
        DualInvestmentFAQSheet(
            navController = navController,
            onDismiss = { sendAction(CoinsListUiAction.DismissFAQBottomSheet) },
            onAction = {
                sendAction(CoinsListUiAction.DismissFAQBottomSheet)
                sendAction(CoinsListUiAction.ShowVideoBottomSheet)
            },
            onFilter = {
                sendAction(CoinsListUiAction.DismissFAQBottomSheet)
                sendAction(CoinsListUiAction.NavigateToOnlineChat)
            },
        )
    }
}

/**
 * The video guide, open while the model asks (the FAQ's tutorial button, or once on a first visit);
 * its close button or a swipe down closes it.
 */
@Composable
private fun VideoSheet(model: CoinsListModel, navController: NavHostController, sendAction: (CoinsListUiAction) -> Unit) {
    val sheetState = rememberBottomSheetState()
    LaunchedEffect(model.showVideoSheet) { model.syncVideoSheet(sheetState) }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { sendAction(CoinsListUiAction.DismissVideoBottomSheet) }) {
        DualInvestmentVideoGuideSheet(
            navController = navController,
            onClose = { sendAction(CoinsListUiAction.DismissVideoBottomSheet) },
        )
    }
}
