package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.StyledTextSwitcher
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.BottomSheetValue

import ir.myter.bit24.R

@Composable
fun BuyAndSellScreen(
    resultRecipientSelectBaseCoin: ResultRecipient,
    resultRecipientSelectQuoteCoin: ResultRecipient,
    resultRecipientZeroBalance: ResultRecipient,
    resultRecipientNetworkChooser: ResultRecipient,
    viewModel: BuyAndSellScreenViewModel = hiltViewModel(),
) {
    // Each result recipient is wrapped in its own action type. That way the view model can tell
    // which picker or dialog a returned value came from, even when the payloads look alike.
    observeResult(resultRecipientSelectBaseCoin) { viewModel.sendAction(BuyAndSellScreenUiActions.NavResultSelectBaseCoin(it)) }
    observeResult(resultRecipientSelectQuoteCoin) { viewModel.sendAction(BuyAndSellScreenUiActions.NavResultSelectQuoteCoin(it)) }
    observeResult(resultRecipientZeroBalance) { viewModel.sendAction(BuyAndSellScreenUiActions.NavResultZeroBalance(it)) }
    observeResult(resultRecipientNetworkChooser) { viewModel.sendAction(BuyAndSellScreenUiActions.NavResultNetworkChooser(it)) }

    // This is keyed on Unit, so CheckForParams is sent once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendAction(BuyAndSellScreenUiActions.CheckForParams)
    }

    // onStopOrDispose runs both when the lifecycle drops below STARTED and when this screen leaves
    // composition. Either way the screen state is reset and the coin risk warning job is
    // cancelled, so nothing keeps running while the screen is hidden.
    LifecycleStartEffect(Unit) {
        onStopOrDispose {
            viewModel.sendActions(
                BuyAndSellScreenUiActions.Reset,
                BuyAndSellScreenUiActions.CancelGetCoinRiskWarningJob
            )
        }
    }

    val localLifeCycleOwner = LocalLifecycleOwner.current
    // This is keyed on Unit, so the observer is added once and stays bound to the owner captured
    // at first composition. Removing it in onDispose stops a leaked observer from sending
    // LifecycleEvent actions after the screen is gone.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            viewModel.sendAction(BuyAndSellScreenUiActions.LifecycleEvent(event))
        }
        localLifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            localLifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val destinationsNavigator = LocalNavResumedState.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // uiState is only read while the screen is visible.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The background and status bar both use the same header color T, so the top bar blends into
    // the status bar.
    CommonScreen(
        navController = destinationsNavigator,
        uiState = uiState,
        events = viewModel.events,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.bgNeutralA,
        statusBarColor = Bit24Theme.currentColorSystem.bgNeutralA,
        sideEffect = { viewModel.sendAction(BuyAndSellScreenUiActions.SideEffectCompleted()) },
        topBar = { uiModel ->
            BuyAndSellHeader(model = uiModel, onAction = viewModel::sendAction)
        },
        content = { uiModel ->
            BuyAndSellContent(uiModel, viewModel::sendAction)
        },
        sheetContent = { uiModel, state, modalSheetUiModel ->
            // Keep the sheet in sync with the requested sheet value
            LaunchedEffect(uiModel.sheetValue) {
                // This runs again only when sheetValue changes. Every value other than Expanded
                // takes the second branch.
                when (uiModel.sheetValue) {
                    BottomSheetValue.Expanded -> state.f()
                    else -> state.d()
                }
            }
            when (modalSheetUiModel) {
                // When no modal sheet is requested, nothing is drawn inside the sheet.
                ModalSheetUiModel.None -> {}
                // All dialogs dismiss by sending SheetShown(null), which clears the requested
                // sheet in the view model.
                ModalSheetUiModel.ZeroBalanceDialog -> BuyAndSellZeroBalanceDialog(
                    onAction = { viewModel.sendAction(BuyAndSellScreenUiActions.Navigate(it)) },
                    uiModel,
                    onDismiss = { viewModel.sendAction(BuyAndSellScreenUiActions.SheetShown(null)) }
                )

                // The chosen network goes back through OnNetworkValue instead of a navigation
                // result, because this dialog is hosted in the sheet on this screen.
                ModalSheetUiModel.NetworkChooserDialog -> BuyAndSellNetworkDialog(
                    dialogSuccessHandler = { viewModel.sendAction(BuyAndSellScreenUiActions.OnNetworkValue(it)) },
                    uiModel = uiModel,
                    onDismiss = { viewModel.sendAction(BuyAndSellScreenUiActions.SheetShown(null)) }
                )

                ModalSheetUiModel.NoNetworkForSelectedCoinDialog -> NoNetworkForSelectedCoinDialog(
                    onAction = { viewModel.sendAction(BuyAndSellScreenUiActions.Navigate(it)) },
                    uiModel,
                    onDismiss = { viewModel.sendAction(BuyAndSellScreenUiActions.SheetShown(null)) }
                )
            }
        }
    )
}

@Composable
fun BuyAndSellContent(model: BuyAndSellScreenUiModel, onAction: (BuyAndSellScreenUiActions) -> Unit) {
    // Only the top corners are rounded, so the content panel sits under the header like a sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Bit24Theme.currentColorSystem.bgBackground,
                shape = RoundedCornerShape(
                    topStart = currentProDimensions.textSpacing,
                    topEnd = currentProDimensions.textSpacing,
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // Left maps to sell and Right maps to buy. This matches the switcher in the header, where
        // the first text is sell and the second is buy.
        when (model.side) {
            TextSwitcherSide.Left -> SellView(model, onAction)
            TextSwitcherSide.Right -> buyView(model, onAction)
        }
    }
}

// Header with the question button and the sell/buy switcher
@Composable
fun BuyAndSellHeader(
    modifier: Modifier = Modifier,
    model: BuyAndSellScreenUiModel,
    onAction: (BuyAndSellScreenUiActions) -> Unit
) {
    Row(modifier = modifier
        .fillMaxWidth()
        .background(Bit24Theme.currentColorSystem.bgNeutralA, shape = RectangleShape)
        .padding(
            start = currentProDimensions.spaceSmall, top = currentProDimensions.spaceSmall, bottom = currentProDimensions.horizontalPadding
        ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            iconButtonType = IconButtonType.Icon(),
            imageVector = R.drawable.ic_question_circle,
            size = IconButtonSize.Large,
            backgroundCurves = CurveType.Full,
            backGroundColor = Bit24Theme.currentColorSystem.bgNeutralA,
            iconColor = Bit24Theme.currentColorSystem.iconBrand,
            onClick = { onAction.invoke(BuyAndSellScreenUiActions.OnInfo) },
        )
        // This gap separates the info button from the switcher. The switcher takes the remaining
        // width through its weight.
        Spacer(Modifier.width(currentProDimensions.spaceSmall))
        // Sell-Buy Switch UI
        StyledTextSwitcher(
            modifier = Modifier.weight(1f),
            currentValue = model.side,
            firstTextRes = R.string.sell,
            secondTextRes = R.string.buy,
            stateListener = { onAction(BuyAndSellScreenUiActions.OnSwitch(it)) })
        // This trailing space mirrors the bottom padding instead of the start padding.
        Spacer(Modifier.width(currentProDimensions.horizontalPadding))
    }
}
