/*
 * Builds the smart rebalance creation screen by wiring a CreateSmartReBalanceViewModel into
 * CommonScreen, with a top bar, content and bottom sheets, all sending their actions through
 * viewModel.sendAction. Markets are requested when a navigation result is observed, on every
 * ON_RESUME and when the markets button is tapped, and the coin risk warning request is cancelled
 * when the screen stops or leaves composition. The coin chooser sheet follows the ui model's
 * sheetsStates, while the markets sheet (keyboardState) is opened from the content and closed by
 * its dismiss callback. Remembered states such as selectedItem are shared between the content and
 * the sheets.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun CreateSmartReBalanceScreen(
    navHostController: NavHostController,
    mainNavHostController: NavHostController,
    screenType: String?,
    resultRecipient: ResultRecipient<*, *>?,
    onEdit: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: CreateSmartReBalanceViewModel = hiltViewModel()
) {
    val eventScope = rememberCoroutineScope()
    val coinChooserSheetState = rememberBottomSheetState()
    val keyboardState = rememberBottomSheetState()
    // Markets are reloaded only when a recipient was passed in; with null, only the resume
    // observer and the markets button trigger GetMarkets.
    if (resultRecipient != null) resultRecipient.observeResult {
        viewModel.sendAction(CreateSmartReBalanceUiAction.GetMarkets)
    }

    val isShowEventSubscribers = remember { mutableStateOf(false) }
    // A non-null screenType yields null, which the elvis turns into CREATE_BOTS; a null screenType
    // yields PROFITABLE_BOTS. The value is fixed on first composition.
    val tabType =
        remember { mutableStateOf((if (screenType != null) null else CreateAndRankingTabType.PROFITABLE_BOTS) ?: CreateAndRankingTabType.CREATE_BOTS) }

    // The cancel action is sent both when the lifecycle stops and when this effect leaves
    // composition, so a pending risk warning request does not outlive the visible screen.
    LifecycleStartEffect(Unit) {
        onStopOrDispose {
            viewModel.sendActions(CreateSmartReBalanceUiAction.CancelGetCoinRiskWarning)
        }
    }
    val localLifeCycleOwner = LocalLifecycleOwner.current
    // Removing the observer on dispose stops GetMarkets from being sent after the screen has left
    // composition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.sendAction(CreateSmartReBalanceUiAction.GetMarkets)
            }
        }
        localLifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            localLifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Keyed on Unit, so the login check runs once per entry into composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendAction(CreateSmartReBalanceUiAction.CheckUserLoggedIn(screenType))
    }
    // The same holder is passed to both the content and the bottom sheets, so a value set on one
    // side is read by the other.
    val selectedItem = remember { mutableStateOf<Any?>(null) }

    // Screen background with padding on the top and both sides only.
    val modifier = Modifier
        .background(Bit24Theme.colors.screenBackground, RectangleShape)
        .padding(
            start = currentProDimensions.screenHorizontalPadding,
            top = currentProDimensions.screenTopPadding,
            end = currentProDimensions.screenHorizontalPadding
        )

    // uiState is collected here as Compose state, and the loose event flow is handed over for
    // CommonScreen to consume.
    CommonScreen(
        navController = navHostController,
        uiState = viewModel.uiState.collectAsState(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        secondaryNavController = mainNavHostController,
        topBar = {
            CreateSmartReBalanceTopBar(
                navHostController = navHostController,
                onEdit = onEdit,
                onBack = onBack
            )
        },
        content = { uiModel ->
            CreateSmartReBalanceContent(
                uiModel = uiModel,
                modifier = modifier,
                isShowEventSubscribers = isShowEventSubscribers,
                tabType = tabType,
                selectedItem = selectedItem,
                onMarketsClick = {
                    eventScope.launch {
                        // GetMarkets is sent before the sheet opens, and expand is a suspend call,
                        // which is why it runs in eventScope.
                        viewModel.sendAction(CreateSmartReBalanceUiAction.GetMarkets)
                        keyboardState.expand()
                    }
                },
                onAction = viewModel::sendAction,
            )
        },
        bottomSheetContent = { uiModel ->
            // Keep the sheet in sync with the state requested by the ui model.
            LaunchedEffect(uiModel) {
                // A null uiModel, null sheetsStates or any value other than Expanded collapses the
                // chooser. The effect restarts whenever a new uiModel arrives.
                when (uiModel?.sheetsStates?.coinChooserSheetState) {
                    BottomSheetValue.Expanded -> coinChooserSheetState.expand()
                    else -> coinChooserSheetState.collapse()
                }
            }
            CreateSmartReBalanceBottomSheets(
                viewModel = viewModel,
                uiModel = uiModel,
                sheetState = coinChooserSheetState,
                marketsSheetState = keyboardState,
                navHostController = navHostController,
                selectedItem = selectedItem,
                onDismissSheet = {
                    eventScope.launch { coinChooserSheetState.collapse() }
                },
                onDismissMarkets = {
                    // The chooser closes and its pages are dropped (the first commit's sheet launcher).
                    eventScope.launch { keyboardState.collapse() }
                    viewModel.sendAction(CreateSmartReBalanceUiAction.ClearMarketPagingState)
                },
            )
        },
    )
}
