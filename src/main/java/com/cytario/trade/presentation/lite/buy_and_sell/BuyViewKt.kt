/*
 * Renders the buy side of the buy-and-sell screen entirely from one BuyAndSellScreenUiModel and
 * sends every user interaction back through sendAction, so nothing on screen changes until a new
 * model arrives. From top to bottom, BuyView stacks the quote amount input, the available-asset
 * line, the slider, the base amount input, a price row, the submit button and an untradable-market
 * message. The price row appears only when a base coin is chosen. The submit click branches on
 * login, isReached and tradability, and can send an auth, snackbar or buy action. errorMessage and
 * coinInfoRow are layout helpers that only read the model.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.ext.gradientBorder
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.proDimensions
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.component.AvailableSelectedCoinAsset
import com.cytario.trade.presentation.lite.component.BaseCoinAmountInput
import com.cytario.trade.presentation.lite.component.QuoteCoinAmountInput
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatAmount
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import src.bit24.core.util.ui.provideRtl

@Composable
internal fun BuyView(
    state: BuyAndSellScreenUiModel,
    sendAction: (BuyAndSellScreenUiAction) -> Unit
) {

    // The keyboard controller is nullable, which is why the hide call below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Scope bound to this composition, used only for the delayed keyboard hide; pending work is
    // cancelled when BuyView leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.Companion
            .fillMaxSize()
            .padding(horizontal = proDimensions.horizontalPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(proDimensions.horizontalPadding))

        // Edits, coin-picker taps and view-state changes are not applied here; each becomes an
        // action, and the field shows whatever state.quoteAmount holds on the next model.
        QuoteCoinAmountInput(
            modifier = Modifier,
            orderType = OTCOrderType.Buy,
            amount = state.quoteAmount,
            onAmountChanged = { sendAction(BuyAndSellScreenUiAction.OnQuoteAmountChange(it)) },
            label = state.quoteLabel,
            coin = state.quoteCoin,
            onCoinSelected = { sendAction(BuyAndSellScreenUiAction.OnSelectQuoteCoinClick) },
            error = state.quoteError,
            viewState = state.quoteViewState,
            onViewStateChanged = { sendAction(BuyAndSellScreenUiAction.OnQuoteViewStateChange(it)) }
        )

        Spacer(modifier = Modifier.height(proDimensions.iconSpacing))

        // The available amount is formatted to the quote coin's precision, and orPlaceholder
        // supplies fallback text when there is nothing to show. The coin symbol falls back the
        // same way when quoteCoin is null.
        AvailableSelectedCoinAsset(
            null,
            isLoggedIn = state.isLoggedIn,
            viewState = state.assetViewState,
            availableAmount = formatAmount(
                ConversionUtil.toPrecision(state.quoteCoin?.precision),
                state.assetDetails?.asset?.amount
            ).orPlaceholder(),
            coinSymbol = state.quoteCoin?.symbol.orPlaceholder(),
            isRefreshing = state.isAssetLoading,
            onRefresh = { sendAction(BuyAndSellScreenUiAction.OnRefreshAvailableCoinAssetClick) },
            onFirstViewAsset = { sendAction(BuyAndSellScreenUiAction.OnFirstViewAsset) },
            onBuyOrSellSuccess = { sendAction(BuyAndSellScreenUiAction.OnBuyOrSellSuccess) }
        )

        Spacer(modifier = Modifier.height(proDimensions.spacingMedium))

        // The slider gets the whole model and the raw action callback, so its events reach the
        // same handler as the inputs.
        provideRtl {
            BuyAndSellSliderContent(
                model = state,
                onUiAction = sendAction
            )
        }

        Spacer(modifier = Modifier.height(proDimensions.spacingLarge))

        // Mirrors the quote input for the base coin, with an empty label.
        BaseCoinAmountInput(
            modifier = Modifier,
            orderType = OTCOrderType.Buy,
            amount = state.baseAmount,
            onAmountChanged = { sendAction(BuyAndSellScreenUiAction.OnBaseAmountChange(it)) },
            label = "",
            coin = state.baseCoin,
            onCoinSelected = { sendAction(BuyAndSellScreenUiAction.OnSelectBaseCoinClick) },
            error = state.baseError,
            viewState = state.baseViewState,
            onViewStateChanged = { sendAction(BuyAndSellScreenUiAction.OnBaseViewStateChange(it)) }
        )

        Spacer(modifier = Modifier.height(proDimensions.spaceSmall))

        // The price row needs a base coin; with none, nothing is drawn between the spacers.
        if (state.baseCoin != null)
            coinInfoRow(model = state, onUiAction = sendAction)

        Spacer(modifier = Modifier.height(proDimensions.spacingXXLarge))

        // Logged-in users see the buy string followed by the base coin's faName, or a placeholder
        // when no base coin is set. Guests see the login-or-register label instead.
        val strButton = if (state.isLoggedIn) {
            "${stringResource(id = R.string.buy)} ${state.baseCoin?.faName.orPlaceholder()}"
        } else {
            stringResource(id = R.string.loginOrRegister)
        }

        ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem().bgBrandPrimaryA),
            text = strButton,
            viewState = state.submitViewState,
            onClick = {
                if (state.isLoggedIn) {
                    // isReached decides the outcome. Reached only shows its message as a snackbar,
                    // and NotReached may go on to buy.
                    when (state.isReached) {
                        is ProState.Reached -> {
                            sendAction.invoke(
                                BuyAndSellScreenUiAction.OnSnackMassage(
                                    state.isReached.message
                                )
                            )
                        }

                        is ProState.NotReached -> {
                            // marketDetails must be present and isTradable exactly true. A null or
                            // untradable market makes the click do nothing, and the untradable
                            // case is explained by the message below the button.
                            if (state.marketDetails?.isTradable == true) {
                                focusManager.clearFocus(force = true)
                                // Give the focus change a moment before hiding the keyboard
                                scope.launch {
                                    // Waits 100 ms after clearing focus before hiding the
                                    // keyboard.
                                    delay(timeMillis = 100)
                                    keyboardController?.hide()
                                }
                                // Sent right away, outside launch, so the buy action does not wait
                                // for the keyboard delay.
                                sendAction.invoke(BuyAndSellScreenUiAction.OnBuyClick)
                            }
                        }
                    }
                } else {
                    // Guests are routed to authentication whatever the reach state or tradability.
                    sendAction(BuyAndSellScreenUiAction.OnAuthClick)
                }
            }
        )

        // The message shows only when marketDetails exists and isTradable equals false. A missing
        // marketDetails shows nothing.
        state.marketDetails?.takeIf { it.isTradable == false }?.let {
            Spacer(modifier = Modifier.height(proDimensions.spacingMedium))
            errorMessage(
                modifier = Modifier.fillMaxWidth(),
                message = it.message.orPlaceholder()
            )
        }

        // Trailing space at the end of the scrollable column.
        Spacer(modifier = Modifier.height(proDimensions.emptyImageSize))
    }
}

/**
 * The text takes all remaining width through weight(1f), which keeps the fixed-size error icon
 * pinned at the row's end even for long messages.
 */
@Composable
fun errorMessage(modifier: Modifier, message: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        plainText(
            modifier = Modifier.weight(1f),
            text = message,
            style = currentTypography().body3,
            color = Bit24Theme.currentColorSystem().textPrimary,
        )

        Spacer(modifier = Modifier.width(proDimensions.spaceSmall))

        drawImage(
            modifier = Modifier.size(proDimensions.spacingLarge),
            resId = R.drawable.error_icon,
        )
    }
}

/**
 * The left part shows the available quote amount, or a retry button and dashes when
 * model.viewState failed. A weighted spacer then pushes the buy-price label to the end.
 */
@Composable
private fun coinInfoRow(
    modifier: Modifier = Modifier,
    model: BuyAndSellScreenUiModel,
    onUiAction: (BuyAndSellScreenUiAction) -> Unit,
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // In the Failed state the amount is replaced by a retry button that sends OnLatestPrice,
        // followed by dashes and the quote symbol.
        if (model.viewState is ViewState.Failed) {

            IconButton(
                type = IconButtonType.Icon(),
                icon = R.drawable.ic_new_retry,
                size = IconButtonSize.Custom(
                    iconSize = proDimensions.spacingLarge,
                    padding = proDimensions.iconContainerSize,
                    endPadding = proDimensions.horizontalPadding
                ),
                curve = CurveType.Full,
                color = Bit24Theme.currentColorSystem().iconBrand,
                onClick = { onUiAction(BuyAndSellScreenUiAction.OnLatestPrice) }
            )

            // TextDirection.Content lets the text direction follow the content, which matters when
            // a symbol follows localized text.
            plainText(
                text = stringResource(R.string.dashdashdash) + " ${model.quoteCoin?.symbol.orPlaceholder()}",
                style = currentTypography().caption1.copy(textDirection = TextDirection.Content),
                color = Bit24Theme.currentColorSystem().textPrimary,
            )

        } else {

            // The caller's modifier gets a gradient border only while viewState is Loading;
            // otherwise the flag passed is false.
            val rowModifier = modifier.gradientBorder(model.viewState is ViewState.Loading, null)

            plainText(
                modifier = rowModifier,
                text = stringResource(
                    R.string.coinNameAndAmount,
                    model.availableAmount.formatWithGrouping(),
                    model.quoteCoin?.symbol.orPlaceholder()
                ),
                style = currentTypography().caption1.copy(textDirection = TextDirection.Content),
                color = Bit24Theme.currentColorSystem().textPrimary,
            )
        }

        // Takes the free width between the amount and the price label.
        Spacer(modifier = Modifier.weight(1f))

        // ${1} interpolates the constant 1, so the label reads the buyPrice string, then "1", then
        // the base coin symbol or its placeholder.
        plainText(
            text = stringResource(R.string.buyPrice) + " ${1} ${model.baseCoin?.symbol.orPlaceholder()}",
            style = currentTypography().caption1,
            color = Bit24Theme.currentColorSystem().textSecondary,
        )

    }
}
