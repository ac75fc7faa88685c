/*
 * Renders the confirmation sheet for an OTC order and forwards the confirm tap to a view model.
 * ConfirmOrderScreen connects a Hilt view model's ui state, one-off events and action sink to
 * CommonScreen, then passes the resulting ui model and the caller's order figures to
 * ConfirmOrderSummary. ConfirmOrderSummary keeps no state of its own. It reads only the button
 * view state from the model, uses the order type to decide which coin is received and which is
 * paid, and reports the single OnConfirmClicked action through sendOrder. coinIconUrl builds each
 * coin icon address from its symbol.
 */
package com.cytario.trade.presentation.lite.confirm_order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Confirmation sheet for an OTC order. The amounts, price and coins come in from the caller. The
 * view model only owns the send state and handles the OnConfirmClicked action, so the shown figures never
 * change while the sheet is open.
 */
@Composable
fun ConfirmOrderScreen(
    orderType: OTCOrderType,
    quoteCoin: String,
    baseCoin: String,
    quoteAmount: String,
    baseAmount: String,
    eachPrice: String,
    fee:String?,
    onDismiss: () -> Unit,
    viewModel: ConfirmOrderScreenViewModel = hiltViewModel(),
) {

    // This full-size root modifier is handed to CommonScreen. The clickable is created disabled
    // with an empty handler, so it never runs a click action.
    val modifier = Modifier
        .fillMaxSize()
        .clickable(
            enabled = false,
            onClick = {}
        )


    // While this screen is in the composition, the system back press is intercepted and routed to
    // onDismiss. The caller therefore decides how the sheet closes, instead of the default back
    // navigation.
    BackHandler { onDismiss() }

    // uiState is collected with collectAsStateWithLifecycle, so the flow is collected only while
    // the lifecycle is at least started. The content lambda renders each ui model it receives.
    // viewModel::sendAction serves as both CommonScreen's onAction and the summary's sendOrder, so
    // actions from either path reach the same view model.
    CommonScreen(
        modifier = modifier,
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
    ) { uiModel ->

        ConfirmOrderSummary(
            model = uiModel,
            orderType = orderType,
            quoteCoin = quoteCoin,
            baseCoin = baseCoin,
            quoteAmount = quoteAmount,
            baseAmount = baseAmount,
            eachPrice = eachPrice,
            fee = fee,
            sendOrder = viewModel::sendAction
        )
    }
}

/**
 * This is the stateless body of the sheet, and amounts and symbols are shown as passed in. Buy and
 * sell differ only in which side each coin appears on, the label of the total row, and the hint
 * text. For Buy, baseCoin and baseAmount are on the receive side and quoteCoin and quoteAmount on
 * the pay side; for any other order type the two swap.
 */
@Composable
fun ConfirmOrderSummary(
    model: ConfirmOrderScreenUiModel,
    orderType: OTCOrderType,
    quoteCoin: String,
    baseCoin: String,
    quoteAmount: String,
    baseAmount: String,
    eachPrice: String,
    fee :String? ,
    sendOrder: (ConfirmOrderScreenUiActions) -> Unit,
) {
    // The root column fills the sheet and draws the sheet background with only the top corners
    // rounded, using contentPadding as the corner radius.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Bit24Theme.currentColorSystem.sheetBackground, RoundedCornerShape(topStart = currentProDimensions.contentPadding, topEnd = currentProDimensions.contentPadding))
    ) {
        // In the header row, each of the two columns takes weight 1f, so they split the remaining
        // width equally. spacedBy(iconSize) puts that gap on both sides of the arrow.
        Row(
            modifier = Modifier.fillMaxWidth().padding(currentProDimensions.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.iconSize, Alignment.CenterHorizontally)
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The receive-side icon is baseCoin for Buy and quoteCoin otherwise, the same
                // choice the amount text below makes.
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions.coinIconSize),
                    model = coinIconUrl(if (orderType == OTCOrderType.Buy) baseCoin else quoteCoin),
                )
                Spacer(Modifier.height(currentProDimensions.itemSpacing))
                StyledText(
                    text = stringResource(R.string.willReceive_),
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
                Spacer(Modifier.height(currentProDimensions.textSpacing))
                // Only the receive amount gets the approximate-sign prefix. Ltr text direction
                // keeps the grouped number before the symbol even under a right-to-left locale.
                // For Buy it reads as the approximate sign, a space, the grouped baseAmount, a
                // space and baseCoin.
                StyledText(
                    text = stringResource(R.string.approximateChar) + " " + if (orderType == OTCOrderType.Buy) "${baseAmount.formatWithGrouping()} ${baseCoin}" else "${quoteAmount.formatWithGrouping()} ${quoteCoin}",
                    style = currentTypography.title.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
            }
            // The arrow sits between the two columns. Its top padding of itemSpacing moves it down
            // from the top of the row, and its height is set to iconSize.
            Bit24ProIcon(
                modifier = Modifier.height(currentProDimensions.iconSize).padding(top = currentProDimensions.itemSpacing),
                resId = R.drawable.ic_arrow_left,

            )

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The pay-side icon mirrors the receive side: quoteCoin for Buy, baseCoin
                // otherwise.
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions.coinIconSize),
                    model = coinIconUrl(if (orderType == OTCOrderType.Buy) quoteCoin else baseCoin),
                )
                Spacer(Modifier.height(currentProDimensions.itemSpacing))
                StyledText(
                    text = stringResource(R.string.willPay),
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
                Spacer(Modifier.height(currentProDimensions.textSpacing))
                // The paid amount has no approximate prefix; it is shown as given, grouped,
                // followed by its coin symbol.
                StyledText(
                    text = if (orderType == OTCOrderType.Buy)"${quoteAmount.formatWithGrouping()} ${quoteCoin}" else "${baseAmount.formatWithGrouping()} ${baseCoin}",
                    style = currentTypography.title.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.textPrimary
                )

            }
        }

        // The details card takes the rest of the height below the header through weight(1f). That
        // bounded height is what lets the weighted Spacer further down push the hint and button to
        // the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Bit24Theme.currentColorSystem.cardBackground, RoundedCornerShape(topStart = currentProDimensions.contentPadding, topEnd = currentProDimensions.contentPadding))
                .padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.contentPadding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                // The unit price is written in quoteCoin, next to the coinEachPrice label built
                // from baseCoin. "-" is the placeholder given to orPlaceholder before grouping,
                // and a long value is cut to one line with an ellipsis.
                StyledText(
                    text = "${eachPrice.orPlaceholder("-").formatWithGrouping()} ${quoteCoin}",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                StyledText(
                    text = stringResource(R.string.coinEachPrice, baseCoin),
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Spacer(Modifier.height(currentProDimensions.textSpacing))
          // This row is static: both texts come from string resources and do not depend on the
          // order.
          Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                StyledText(
                    text = stringResource(R.string.bit24Wallet),
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                StyledText(
                    text = stringResource(R.string.receivedIn),
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            Spacer(Modifier.height(currentProDimensions.textSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                // The fee text uses "0" as its placeholder. Unlike the amounts, it gets no
                // formatWithGrouping and no coin symbol.
                StyledText(
                    text = fee.orPlaceholder("0"),
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                StyledText(
                    text = stringResource(R.string.fee),
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            Spacer(Modifier.height(currentProDimensions.contentPadding))
           // The divider separates the per-unit, wallet and fee breakdown from the total row
           // below.
           HorizontalDivider(
                color = Bit24Theme.currentColorSystem.divider
            )

            Spacer(Modifier.height(currentProDimensions.contentPadding))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,

                ) {
                // The total row always shows quoteAmount in quoteCoin, and only its label changes:
                // payedPrice for Buy, receivedPrice for any other type. For Buy it therefore
                // repeats the pay side of the header. For Sell it repeats the receive side, but
                // without the approximate sign.
                StyledText(
                    text = "${quoteAmount.formatWithGrouping()} ${quoteCoin}",
                    style = currentTypography.subtitle,
                    color = Bit24Theme.currentColorSystem.textHighlight,
                )

                StyledText(
                    text = stringResource(if(orderType == OTCOrderType.Buy) R.string.payedPrice else R.string.receivedPrice),
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )
            }

            // This spacer takes all free height in the card, so the rows above stay at the top and
            // the hint and button sit at the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // Sell orders show the given hint when it is present, otherwise the default OTC hint
            val hint = if (orderType != OTCOrderType.Buy && !fee.isNullOrBlank()) fee else stringResource(R.string.otcOrderHint)

            // The hint takes weight 1f, so it wraps within the space left after the attention
            // label, which keeps its natural width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
            ) {
                StyledText(
                    modifier = Modifier.weight(1f),
                    text = hint,
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )

                StyledText(
                    text = stringResource(R.string.attentionWithColon),
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textHighlight,
                )
            }

            Spacer(Modifier.height(currentProDimensions.buttonSpacing))
            // The button's view state comes from model.buttonViewState, the only value this
            // composable reads from the ui model.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonPrimary),
                text = stringResource(R.string.confirmAndSendOrder),
                viewState = model.buttonViewState
            ) {
                // A tap only emits OnConfirmClicked. None of the order figures shown above travel
                // with the action.
                sendOrder(ConfirmOrderScreenUiActions.OnConfirmClicked)
            }

        }

    }
}

/** The icon of a coin by its symbol, at the coin icon host the OTC services name. */
private fun coinIconUrl(symbol: String) = "https://cdn.example/coins/$symbol.png"
