/*
 * Draws the sell tab as a scrolling column whose content comes only from a
 * BuyAndSellScreenUiModel. Every tap, edit or retry becomes a BuyAndSellScreenUiActions passed to
 * sendAction, so the view keeps no state beyond focus, keyboard and a coroutine scope. From top to
 * bottom it shows the base amount input, the available asset, errors, the quote amount input, a
 * price header once a quote coin is chosen, the submit button and an inactive-market message.
 * SellHeader prints the quote price for one base coin and offers a retry when loading that price
 * failed.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ProNewIconButton
import com.cytario.core.ui.component.ProNewText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmerLoading
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.component.AvailableSelectedCoinAsset
import com.cytario.trade.presentation.lite.component.BaseCoinAmountInput
import com.cytario.trade.presentation.lite.component.QuoteCoinAmountInput
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithDecimalPlace
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import src.bit24.core.util.ui.ProvideRtl

@Composable
fun SellView(state: BuyAndSellScreenUiModel, sendAction: (BuyAndSellScreenUiActions) -> Unit) {
    // This may be null when no keyboard controller is available, hence the safe call when hiding
    // it.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = currentProDimensions.mediumSpacing)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions.mediumSpacing))

        // The trailing lambda fills the input's last parameter and sends SetBaseAmountDone with
        // its value, separate from the per-edit SetBaseAmount.
        BaseCoinAmountInput(
            modifier = Modifier,
            orderType = OTCOrderType.Sell,
            inputAmountValue = state.baseAmount,
            onInputValueChange = {
                sendAction(BuyAndSellScreenUiActions.SetBaseAmount(it))
            },
            errorMessage = state.baseErrorMessage,
            selectedCoin = state.baseCoin,
            openCoinList = { sendAction(BuyAndSellScreenUiActions.OpenBaseCoinList) },
            disabled = state.baseInfoError,
            infoType = state.baseViewState
        ) {
            sendAction(BuyAndSellScreenUiActions.SetBaseAmountDone(it))
        }

        Spacer(modifier = Modifier.height(currentProDimensions.smallSpacing))

        // The available amount is formatted to the base coin's decimal places, with "-" as the
        // placeholder when the coin or the asset details are missing.
        AvailableSelectedCoinAsset(
            modifier = Modifier,
            availableAssetState = state.isLoggedIn,
            availableValue = state.assetViewState,
            selectedCoinAsset = formatWithDecimalPlace(
                ConversionUtil.toDecimalPlace(state.baseCoin?.decimalPlace),
                state.assetDetails?.asset?.available
            ).orPlaceholder("-"),
            selectedCoinSymbol = state.baseCoin?.symbol.orPlaceholder("-"),
            isHeaderSelectedCoinIcon = state.isHeaderSelectedCoinIcon,
            onRetry = {
                sendAction(BuyAndSellScreenUiActions.RetryAsset)
            },
            onOpenAssetDetail = {
                sendAction(BuyAndSellScreenUiActions.OpenAssetDetail)
            },
            onDeposit = {
                sendAction(BuyAndSellScreenUiActions.RetryAsset)
            }
        )

        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        ProvideRtl {
            // SellErrorContent receives the whole state and the same sendAction, so its actions go
            // through the same channel as the rest of the view.
            SellErrorContent(state, sendAction)
        }
        Spacer(modifier = Modifier.height(currentProDimensions.largeSpacing))

        // errorMessage is always empty here, so unlike the base input this one never shows an
        // error from state.
        QuoteCoinAmountInput(
            modifier = Modifier,
            orderType = OTCOrderType.Sell,
            inputAmountValue = state.quoteAmount,
            onInputValueChange = {
                sendAction(BuyAndSellScreenUiActions.SetQuoteAmount(it))
            },
            errorMessage = "",
            selectedCoin = state.quoteCoin,
            openCoinList = { sendAction(BuyAndSellScreenUiActions.OpenQuoteCoinList) },
            disabled = state.quoteInfoError,
            infoType = state.quoteViewState
        ) {
            // This mirrors the base input: it sends SetQuoteAmountDone alongside the per-edit
            // SetQuoteAmount.
            sendAction(BuyAndSellScreenUiActions.SetQuoteAmountDone(it))
        }
        Spacer(modifier = Modifier.height(currentProDimensions.headerSpacing))
        // The header is skipped until a quote coin exists, because its price line is expressed in
        // that coin.
        if (state.quoteCoin != null) {
            SellHeader(state = state, onAction = sendAction, modifier = Modifier)
        }
        Spacer(modifier = Modifier.height(currentProDimensions.buttonSpacing))
        // Tapping clears focus and schedules the keyboard hide, then sends the order or login
        // action right away.
        ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                focusManager.clearFocus()
                // Hide the keyboard once the focus change has settled
                coroutineScope.launch {
                    // The order or login action below is sent without waiting for this delay, so
                    // the screen may react before the keyboard closes.
                    delay(100)
                    keyboardController?.hide()
                }
                if (state.isLoggedIn) {
                    sendAction(BuyAndSellScreenUiActions.SubmitOrder)
                } else {
                    sendAction(BuyAndSellScreenUiActions.NavigateToLogin)
                }
            },
            disabled = state.submitViewState,
            text = if (state.isLoggedIn) buildString {
                // Example: a logged-in user with a base coin whose faName is set sees the sell
                // string, a space, then that faName; with no base coin the name is "-".
                append(stringResource(R.string.sell))
                append(" ")
                append(state.baseCoin?.faName.orPlaceholder("-"))
            } else {
                stringResource(R.string.loginOrRegister)
            },
            buttonType = ButtonType.Fill(backgroundColor = Bit24Theme.currentColorSystem.sellButton),
            buttonSize = ButtonSize.Large,
        )
        // Only a market that is explicitly inactive shows its message
        val inactiveMarket = state.marketDetails?.takeIf { it.isActive == false }
        // If marketDetails is null or isActive is true or null, neither this spacer nor the
        // message is composed.
        inactiveMarket?.let {
            Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
            // The text is the market's own message, or "-" when it has none.
            errorMessage(Modifier.fillMaxWidth(), it.message.orPlaceholder("-"))
        }
        Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))

    }
}

/**
 * Lays out one row: the quote price or a retry control on the left, and a "sell price 1 <base
 * symbol>" label pushed to the right.
 */
@Composable
fun SellHeader(
    modifier: Modifier = Modifier,
    state: BuyAndSellScreenUiModel,
    onAction: (BuyAndSellScreenUiActions) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only ViewState.Failed gets the retry layout; every other state shares the text branch,
        // which shimmers only while Loading.
        when (state.priceViewState) {
            is ViewState.Failed -> {
                // The icon size is built from spacing and icon dimensions, and tapping it sends
                // RetryBuy.
                ProNewIconButton(
                    modifier = Modifier,
                    type = IconButtonType.Icon(),
                    icon = R.drawable.ic_new_retry,
                    size = IconButtonSize.Custom(
                        currentProDimensions.largeSpacing,
                        currentProDimensions.iconSize,
                        currentProDimensions.mediumSpacing
                    ),
                    backgroundCornerRadius = CurveType.Full,
                    iconTint = Bit24Theme.currentColorSystem.iconPrimary,
                    onClick = {
                        onAction(BuyAndSellScreenUiActions.RetryBuy)
                    }
                )
                // The dashes string stands where the price would be, and the quote symbol keeps
                // the row's shape while there is no price.
                ProNewText(
                    text = buildString {
                        append(stringResource(R.string.dashdashdash))
                        append(" ")
                        append(state.quoteCoin?.symbol.orPlaceholder("-"))
                    },
                    style = currentTypography.paragraph.copy(textDirection = TextDirection.Content),
                    color = Bit24Theme.currentColorSystem.textPrimary
                )

            }
            else -> {
                // The price is grouped by formatWithGrouping and put into the coinNameAndAmount
                // string together with the quote symbol, or "-" if it is missing.
                ProNewText(
                    modifier = Modifier.shimmerLoading(state.priceViewState is ViewState.Loading),
                    text = stringResource(
                        R.string.coinNameAndAmount,
                        state.sellPrice.formatWithGrouping(),
                        state.quoteCoin?.symbol.orPlaceholder("-")
                    ),
                    style = currentTypography.paragraph.copy(textDirection = TextDirection.Content),
                    color = Bit24Theme.currentColorSystem.textPrimary
                )

            }
        }

        // A weight of 1 takes all leftover width, which moves the following label to the far end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Example: with a base symbol of BTC the label reads the sellPrice string, then " 1 BTC";
        // the amount is always the literal 1.
        ProNewText(
            modifier = Modifier,
            text = buildString {
                append(stringResource(R.string.sellPrice))
                append(" ")
                append("1")
                append(" ")
                append(state.baseCoin?.symbol.orPlaceholder("-"))
            },
            style = currentTypography.paragraph,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
    }
}
