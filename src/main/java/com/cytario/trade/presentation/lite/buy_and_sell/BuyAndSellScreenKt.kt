package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.component.AvailableSelectedCoinAsset
import com.cytario.trade.presentation.lite.component.BaseCoinAmountInput
import com.cytario.trade.presentation.lite.component.QuoteCoinAmountInput
import com.cytario.util.common.ext.formatWithGrouping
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.presentation.vpn_is_on.VpnInOnDialog
import com.cytario.core.ui.component.StyledTextSwitcher
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

import com.cytario.core.ui.component.Bit24ProNewIconButton
import ir.myter.bit24.R

@Composable
fun BuyAndSellScreen(
    selectBaseCoinResultRecipient: ResultRecipient<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute, BaseCoin>,
    selectQuoteCoinResultRecipient: ResultRecipient<NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute, Coin>,
    networkChooserResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    viewModel: BuyAndSellScreenViewModel = hiltViewModel(),
) {
    // Each result recipient is wrapped in its own action type. That way the view model can tell
    // which picker a returned value came from; a canceled picker changes nothing.
    selectBaseCoinResultRecipient.observeResult { (it as? NavResult.Value)?.let { viewModel.sendAction(BuyAndSellScreenUiActions.SetBaseCoin(it.value)) } }
    selectQuoteCoinResultRecipient.observeResult { (it as? NavResult.Value)?.let { viewModel.sendAction(BuyAndSellScreenUiActions.SetQuoteCoin(it.value)) } }
    // The deposit's network chosen (the deposit button's network chooser) opens the coin's crypto deposit on it.
    networkChooserResultRecipient.observeResult { (it as? NavResult.Value)?.let { viewModel.sendAction(BuyAndSellScreenUiActions.NavigateToCryptoDepositScreen(it.value.networks, it.value.selectedNetwork)) } }

    // This is keyed on Unit, so CheckForParams is sent once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendAction(BuyAndSellScreenUiActions.CheckForParams)
    }

    // onStopOrDispose runs both when the lifecycle drops below STARTED and when this screen leaves
    // composition. Either way the coin risk warning job is cancelled, so nothing keeps running
    // while the screen is hidden.
    LifecycleStartEffect(Unit) {
        viewModel.sendAction(BuyAndSellScreenUiActions.SetLifecycleState(true))
        onStopOrDispose {
            viewModel.sendActions(
                BuyAndSellScreenUiActions.SetLifecycleState(false),
                BuyAndSellScreenUiActions.CancelGetCoinRiskWarningJob
            )
        }
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // uiState is only read while the screen is visible.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The background and the header use the same neutral color, so the top bar blends into the
    // status bar.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.bgNeutralA,
        topBar = { uiModel ->
            uiModel?.let { BuyAndSellHeader(model = it, onAction = viewModel::sendAction) }
        },
        content = { uiModel ->
            BuyAndSellContent(uiModel, viewModel::sendAction)
            // The VPN dialog while the model asks (the source form of BuyAndSellSheetContent's
            // dialog case); its buttons and dismiss hide it.
            if (uiModel.showVpnDialog) {
                VpnInOnDialog(onDismissRequest = { viewModel.sendAction(BuyAndSellScreenUiActions.HideVpnDialog) })
            }
        },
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
        // Left sells and Right buys, as the switcher in the header shows them.
        OrderForm(model, onAction)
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
        // The question button opens the side's help sheet.
        Bit24ProNewIconButton(
            iconRes = R.drawable.ic_question_circle,
            onClick = { onAction.invoke(BuyAndSellScreenUiActions.OnHelpClicked) },
        )
        // This gap separates the info button from the switcher. The switcher takes the remaining
        // width through its weight.
        Spacer(Modifier.width(currentProDimensions.spaceSmall))
        // Sell-Buy Switch UI
        StyledTextSwitcher(
            modifier = Modifier.weight(1f),
            side = model.side,
            leftText = R.string.sell,
            rightText = R.string.buy,
            onSideClicked = { onAction(BuyAndSellScreenUiActions.OnSideClicked(it)) })
        // This trailing space mirrors the bottom padding instead of the start padding.
        Spacer(Modifier.width(currentProDimensions.horizontalPadding))
    }
}

/**
 * The order form of either side: the amount the user gives (the quote coin's on the buy side, the
 * base coin's on the sell side) with its coin picker and available balance, the amount received
 * as the stand-in converts it, the price of one base coin, and the order button (login first for
 * a guest). A rule broken by the amount is shown under its field.
 */
@Composable
fun OrderForm(model: BuyAndSellScreenUiModel, onAction: (BuyAndSellScreenUiActions) -> Unit) {
    val quoteSymbol = model.selectedQuoteCoin?.symbol.orEmpty()
    val baseSymbol = model.selectedBaseCoin?.getSymbol().orEmpty()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.spaceSmall)
    ) {
        // The amount paid (the quote coin's on a buy) and received, each with its coin's picker;
        // a rule broken by the amount shows under its field (InfoErrorAnimatedContent).
        val orderType = if (model.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell
        QuoteCoinAmountInput(
            modifier = Modifier,
            orderType = orderType,
            text = model.quoteAmount,
            onTextChange = { onAction(BuyAndSellScreenUiActions.OnQuoteCoinAmountChange(it)) },
            placeholder = stringResource(R.string.amount),
            coin = model.selectedQuoteCoin,
            onChooseQuoteCoin = { onAction(BuyAndSellScreenUiActions.ChooseQuoteCoin) },
            error = model.quoteAmountError?.let { InfoType.Error(UiText.DynamicString(it)) },
            viewState = model.quoteInputState,
            onFocusChange = { onAction(if (it.isFocused) BuyAndSellScreenUiActions.ChangeInputFocusState(InputFocusState.QuoteCoinInput) else BuyAndSellScreenUiActions.CheckForQuoteAmountInputError) },
        )
        BaseCoinAmountInput(
            modifier = Modifier,
            orderType = orderType,
            text = model.baseAmount,
            onTextChange = { onAction(BuyAndSellScreenUiActions.OnBaseCoinAmountChange(it)) },
            placeholder = stringResource(R.string.amount),
            coin = model.selectedBaseCoin,
            onChooseBaseCoin = { onAction(BuyAndSellScreenUiActions.ChooseBaseCoin) },
            error = model.baseAmountError?.let { InfoType.Error(UiText.DynamicString(it)) },
            viewState = model.baseInputState,
            onFocusChange = { onAction(if (it.isFocused) BuyAndSellScreenUiActions.ChangeInputFocusState(InputFocusState.BaseCoinInput) else BuyAndSellScreenUiActions.CheckForBaseAmountInputError) },
        )
        // The balance of the coin the order gives: tapped, it fills the amount given; its deposit
        // button (pulsing after an amount above the balance) opens Toman's cash deposit or the
        // coin's networks; a failed fetch shows its retry.
        val givenSymbol = if (model.isBuy()) quoteSymbol else baseSymbol
        AvailableSelectedCoinAsset(
            hasAsset = model.isLoggedIn,
            assetDetailViewState = model.assetViewState,
            availableValue = model.assetDetails?.asset?.availableValue.orEmpty(),
            symbol = givenSymbol,
            isAnimating = model.animateDepositButton,
            onDepositClicked = { onAction(if (givenSymbol == "IRT") BuyAndSellScreenUiActions.NavigateToCashDepositScreen else BuyAndSellScreenUiActions.NavigateToNetworkChooserSheet) },
            onRetryClicked = { onAction(if (model.isBuy()) BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails(true) else BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails(true)) },
            onAssetClicked = { onAction(if (model.isBuy()) BuyAndSellScreenUiActions.SetAssetAvailableToQuoteAmount else BuyAndSellScreenUiActions.SetAssetAvailableToBaseAmount) },
        )
        // The share of the balance given (the source form of BuyAndSellSliderContent's cases):
        // moved, it fills the amount given with that share; only a signed-in user moves it.
        Bit24ProSlider(
            modifier = Modifier.fillMaxWidth(),
            value = model.sliderValue,
            reverse = true,
            interactive = model.isLoggedIn && !model.isLoading,
            onValueChange = { onAction(BuyAndSellScreenUiActions.ChangeSliderAmount(it)) },
            thumbSize = 13f,
            trackHeight = 14f,
        )
        // The price row of the side's header (SellView's SellHeader, BuyView's coinInfoRow): the
        // price of one base coin in the quote coin, and the side's caption at the far end; left out
        // until a coin gives its symbols.
        if (model.selectedBaseCoin != null && model.selectedQuoteCoin != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Bit24ProText(
                    text = stringResource(R.string.coinNameAndAmount, model.pairText.formatWithGrouping(), quoteSymbol),
                    style = currentTypography.paragraph,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )
                Spacer(modifier = Modifier.weight(1f))
                Bit24ProText(
                    text = "${stringResource(if (model.isBuy()) R.string.buyPrice else R.string.sellPrice)} 1 $baseSymbol",
                    style = currentTypography.paragraph,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )
            }
        }
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = if (model.isLoggedIn) "${stringResource(if (model.isBuy()) R.string.buy else R.string.sell)} $baseSymbol" else stringResource(R.string.loginOrRegister),
            viewState = model.buttonState,
            enabled = !model.isMarketNotTradable,
            onClick = {
                onAction(
                    when {
                        !model.isLoggedIn -> BuyAndSellScreenUiActions.OnLoginClicked
                        model.isBuy() -> BuyAndSellScreenUiActions.OnBuyClicked
                        else -> BuyAndSellScreenUiActions.OnSellClicked
                    }
                )
            }
        )
    }
}
