/*
 * Shows the online gateway deposit form and turns each user input into a
 * DepositOnlineGatewayScreenUiActions sent to the view model. DepositOnlineGatewayScreen turns
 * results from the card chooser and add-card screens into actions. It then gives CommonScreen the
 * view model's state, events and action sink, and CommonScreen renders DepositOnlineGatewayContent
 * with the current model. The content keeps only focus and a remembered text transformation. Every
 * field reads from the model and writes back only through sendAction, so the view model owns the
 * amount, the card, the chosen preset, the errors and the button state.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.OpenResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.WalletCashTransactionDefaultPriceBox
import ir.myter.bit24.R

/** The three preset amounts offered, in the order SelectDefaultPrice indexes them. */
private val presetPrices = listOf("500000", "1000000", "2000000")

/**
 * The Toman deposit through an online payment gateway: the Toman balance, the fee and limits of the
 * deposit status, the card the payment is made from, the amount (typed or a preset), then the
 * payment details sheet.
 */
@Composable
fun DepositOnlineGatewayScreen(
    bankCardChooserResultRecipient: OpenResultRecipient<BankCard>,
    addedBankCardResultRecipient: OpenResultRecipient<Boolean>,
    viewModel: DepositOnlineGatewayScreenViewModel = hiltViewModel(),
) {
    // The card picked in the card chooser is the one paid with; a card just added opens the list.
    bankCardChooserResultRecipient.observeResult { if (it is NavResult.Value) viewModel.sendAction(DepositOnlineGatewayScreenUiActions.SetSelectedCard(it.value)) }
    // Only a true value reopens the card list; a false value, or a result that is not
    // NavResult.Value, does nothing.
    addedBankCardResultRecipient.observeResult { if (it is NavResult.Value && it.value) viewModel.sendAction(DepositOnlineGatewayScreenUiActions.ShowCardList) }
    // collectAsStateWithLifecycle collects the view model's state only while the lifecycle is at
    // least started, so the content shows the last model it received until collection resumes.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
    ) { model ->
        DepositOnlineGatewayContent(model = model, sendAction = viewModel::sendAction)
    }
}

/**
 * Renders one model snapshot as a scrolling column and holds no amount or selection of its own, so
 * the values shown change only when the view model publishes a new model after an action.
 */
@Composable
fun DepositOnlineGatewayContent(
    model: DepositOnlineGatewayScreenUiModel,
    sendAction: (DepositOnlineGatewayScreenUiActions) -> Unit,
) {
    // Used to clear the amount field's focus before the card list opens or the deposit is sent.
    val focusManager = LocalFocusManager.current
    // Remembered so one instance lasts across recompositions; as a visual transformation it
    // changes only how the digits are displayed, not the text passed to UpdateRequestedPrice.
    val thousandSeparatorTransformation = remember { ThousandSeparatorTransformation() }
    // May be null; every read below goes through a safe call, so a missing status never throws.
    val status = model.depositStatus
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // The balance is grouped by formatWithGrouping and placed between the localized label and
        // the currency name.
        Bit24ProText(
            text = "${stringResource(R.string.currentBalanceWithColon)} ${model.irtBalance.formatWithGrouping()} ${stringResource(R.string.toman)}",
            style = currentTypography.title4,
        )
        // With a null status, wage and minPrice are replaced by empty strings before grouping, so
        // the line still renders with its labels.
        Bit24ProText(
            text = "${stringResource(R.string.paymentFee)}: ${status?.wage.orEmpty().formatWithGrouping()} · ${stringResource(R.string.minimum)}: ${status?.minPrice.orEmpty().formatWithGrouping()}",
            style = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
        // The gateway description appears only when showWarning is set and the status carries a
        // non-null description; if either is missing, nothing is drawn.
        if (model.showWarning) status?.depositFromGateDescription?.let { Bit24ProText(text = it, style = currentTypography.caption) }
        // The label reads "cardNumber - bankName", with empty text for a null part, or the
        // choose-card prompt when no card is selected.
        Bit24ProDropDown(
            label = model.selectedCard?.let { "${it.cardNumber.orEmpty()} - ${it.bankName.orEmpty()}" } ?: stringResource(R.string.chooseBankCard),
            infoType = model.cardInfoType,
            onClick = {
                focusManager.clearFocus()
                sendAction(DepositOnlineGatewayScreenUiActions.ShowCardList)
            },
        )
        // The error shown prefers priceFieldState over priceFieldPopupError; when both are null,
        // no info is shown. Each keystroke sends UpdateRequestedPrice, and the field then shows
        // whatever requestedPrice the model returns.
        Bit24ProNewTextField(
            text = model.requestedPrice,
            keyboardType = KeyboardType.Number,
            showSuffix = true,
            suffix = stringResource(R.string.toman),
            infoType = (model.priceFieldState ?: model.priceFieldPopupError)?.let { InfoType.Error(it) },
            placeholderRes = R.string.enterYourDesiredPrice,
            visualTransformation = thousandSeparatorTransformation,
            onValueChanged = { sendAction(DepositOnlineGatewayScreenUiActions.UpdateRequestedPrice(it)) },
        )
        // Three equal-width boxes; a box is selected when its index equals selectedDefaultPrice,
        // so any other value highlights none.
        Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            // A tap sends the box's index, not its amount; tapping the second box sends
            // SelectDefaultPrice(1).
            presetPrices.forEachIndexed { index, price ->
                WalletCashTransactionDefaultPriceBox(
                    modifier = Modifier.weight(1f),
                    selected = model.selectedDefaultPrice == index,
                    price = price.formatWithGrouping(),
                    onItemClicked = { sendAction(DepositOnlineGatewayScreenUiActions.SelectDefaultPrice(index)) },
                )
            }
        }
        // The button's appearance comes entirely from buttonViewState. A click clears focus first
        // and then sends IncreaseBalance, leaving validation and the next step to the view model.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            text = R.string.depositWithOnlinePayment,
            viewState = model.buttonViewState,
            onClick = {
                focusManager.clearFocus()
                sendAction(DepositOnlineGatewayScreenUiActions.IncreaseBalance)
            },
        )
    }
}
