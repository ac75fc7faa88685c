package com.cytario.wallet.presentation.withdraw.cash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewCheckBox
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.newTextField
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.stripTrailingZeros
import com.cytario.wallet.presentation.withdraw.cash.component.BalanceSection
import com.cytario.wallet.presentation.withdraw.cash.component.WithdrawLimitNotice
import ir.myter.bit24.R
import java.math.BigDecimal

@Composable
fun WithdrawCashScreen(
    chooseBankIbanResultRecipient: ResultRecipient<ChooseBankIbanScreenDestination,ChooseBankIbanPageNavResult>,
    successfullyBankCardAddedResultRecipient: ResultRecipient<AddNewBankCardScreenDestination, AddNewBankCardPageNavResult>,
    confirmWithdrawResultRecipient: ResultRecipient<ConfirmWithdrawDialogDestination, ConfirmWithdrawDialogPageNavResult>,
    enterPasswordResultRecipient: ResultRecipient<EnterPasswordDialogDestination, EnterPasswordDialogNavResult>,
    viewModel: WithdrawCashScreenViewModel = hiltViewModel(),
) {
    // Each recipient forwards a navigation result from another destination into the view model;
    // these are set up on every composition of this screen.
    chooseBankIbanResultRecipient.observeResult {
        viewModel.onChooseIbanReceived(it)
    }
    successfullyBankCardAddedResultRecipient.observeResult {
        // A null result from adding a bank card is ignored.
        it?.run {
            viewModel.onSuccessBankCardAdded(result = this)
        }
    }

    confirmWithdrawResultRecipient.observeResult {
        viewModel.onConfirmWithdraw(it)
    }
    enterPasswordResultRecipient.observeResult {
        // The password goes on only when the result is marked signed in; any other result is
        // dropped here.
        if (it.isSignedIn)
            viewModel.onConfirmPassword(it.password)
    }
    CommonScreen(
        navResumedState = LocalNavResumedState.current,
        uiModelFlow = viewModel.uiModelFlow.collectAsStateWithLifecycle(),
        messageFlow = viewModel.messageFlow,
        onAction = viewModel::sendAction,
        onDismiss = {
            viewModel.hideActionDialog()
        },
        modifier = Modifier,
        onUnderViewStateClick = null,
    ) {
        // The model handed to the content is the receiver of the CommonScreen content lambda, not
        // a separately collected value.
        WithdrawCashContent(uiModel = this@CommonScreen, onAction = viewModel::sendAction)
    }
}

@Composable
fun WithdrawCashContent(
    uiModel: WithdrawCashScreenUiModel,
    onAction: (WithdrawCashScreenUiActions) -> Unit,
) {
    // Kept across recompositions so one transformation instance serves the amount field.
    val thousandSeparatorTransformation = remember { ThousandSeparatorTransformation() }
    // Digits with at most one decimal point
    val amountRegex = remember { Regex("^\\d*\\.?\\d*$") }
    var isAmountFocused by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current
    val selectedBankIban = uiModel.selectedBankIban

    // BigDecimal equality here compares scale as well as value, so the empty view shows only when
    // the converted balance has exactly the scale of BigDecimal.ZERO; a zero with another scale
    // falls through to the form.
    if (ConversionUtil.toBigDecimal(uiModel.balance, 7, false) == BigDecimal.ZERO) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Bit24ProEmptyView(
                image = R.drawable.ic_empty_paper,
                description = R.string.cashEmptyContent,
            )
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = currentProDimensions.paddingLarge),
        ) {
            Spacer(modifier = Modifier.height(currentProDimensions.paddingMedium))
            BalanceSection(balance = uiModel.balance)
            // The limit notice and its spacer appear only when the withdrawal status carries a
            // limit description.
            val limitDescription = uiModel.withdrawalStatus?.limitDescription
            if (limitDescription != null) {
                Spacer(modifier = Modifier.height(currentProDimensions.paddingXLarge))
                WithdrawLimitNotice(message = limitDescription)
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXLarge))
            Bit24ProDropDown(
                value = selectedBankIban?.let { it.iban.toString() },
                textColor = if (selectedBankIban != null) {
                    Bit24Theme.colors.primaryText
                } else {
                    Bit24Theme.colors.hintText
                },
                modifier = Modifier.padding(bottom = currentProDimensions.paddingSmall),
                info = uiModel.bankIbanInfo,
                viewState = uiModel.formViewState,
                placeholder = R.string.chooseBankIban_,
                onClick = {
                    focusManager.clearFocus()
                    onAction(WithdrawCashScreenUiActions.OnChooseBankIbanClick)
                },
            )
            Box {
                // Both a tooltip from the model and local focus are needed; focus is tracked only
                // in this composable and is lost when the screen leaves composition.
                if (uiModel.amountTooltip != null && isAmountFocused) {
                    // Shown above the amount field while it is focused
                    Popup(
                        alignment = Alignment.TopCenter,
                        offset = IntOffset(0, -with(density) { 50.dp.roundToPx() }),
                    ) {
                        AmountTooltip(uiModel = uiModel)
                    }
                }
                newTextField(
                    value = uiModel.amount.stripTrailingZeros(),
                    keyboardType = KeyboardType.Number,
                    suffix = stringResource(R.string.toman),
                    info = uiModel.amountError?.let { InfoType.Error(it) },
                    viewState = uiModel.amountViewState,
                    modifier = Modifier.padding(bottom = currentProDimensions.paddingMedium),
                    placeholder = R.string.enterYourDesiredPrice,
                    visualTransformation = thousandSeparatorTransformation,
                    onFocusChange = { isAmountFocused = it },
                    showSuffix = true,
                    onValueChange = {
                        if (amountRegex.matches(it)) {
                            onAction(WithdrawCashScreenUiActions.OnAmountChange(it))
                        }
                    },
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Bit24ProNewCheckBox(
                    checked = uiModel.isWithdrawAllChecked,
                    text = R.string.withdrawAllCash,
                    viewState = uiModel.formViewState,
                    onClick = { onAction(WithdrawCashScreenUiActions.OnWithdrawAllClick) },
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXLarge))
            Bit24ProNewButton(
                viewState = uiModel.requestButtonViewState,
                size = ButtonSize.Large,
                modifier = Modifier.fillMaxWidth(),
                text = R.string.requestWithdraw,
                onClick = {
                    focusManager.clearFocus()
                    onAction(WithdrawCashScreenUiActions.OnRequestWithdrawClick)
                },
            )
            Spacer(modifier = Modifier.height(currentProDimensions.paddingLarge))
        }
    }
}
