/*
 * Builds the Compose screen for withdrawing Toman to a chosen bank IBAN. WithdrawCashScreen
 * connects three bottom-sheet result recipients and the view model to CommonScreen. CommonScreen
 * draws WithdrawCashContent from the collected ui model, and draws the auth warning dialog as
 * sheet content when showAuthDialog is true. Form input reaches the view model only as
 * WithdrawCashScreenUiActions through sendAction, and what is drawn comes back from uiState. The
 * settlement-times row is the one exception and navigates directly. Both the confirm and password
 * results end in ProcessWithdraw, where null means no password.
 */
package com.cytario.wallet.presentation.withdraw.cash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ProNewCheckBox
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R
import java.math.BigDecimal

/**
 * The Toman withdrawal to a bank account (the withdraw hub's Toman side). The confirm sheet sends
 * back true when no password is asked for, the password sheet the password typed; each goes on to
 * the view model as the withdrawal's request.
 */
@Composable
fun WithdrawCashScreen(
    chooseBankIbanResultRecipient: ResultRecipient<NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute, BankIban>,
    confirmWithdrawResultRecipient: ResultRecipient<NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute, Boolean>,
    enterPasswordResultRecipient: ResultRecipient<NavRoutes.Wallet.EnterPasswordBottomSheetRoute, String>,
    viewModel: WithdrawCashScreenViewModel = hiltViewModel(),
) {
    // Any result that is not NavResult.Value is ignored, so the current IBAN selection stays as it
    // was.
    chooseBankIbanResultRecipient.observeResult {
        if (it is NavResult.Value) viewModel.sendAction(WithdrawCashScreenUiActions.SetSelectedBankIban(it.value))
    }
    confirmWithdrawResultRecipient.observeResult {
        // Only a confirmation without a password step (true) sends the withdrawal here.
        if (it is NavResult.Value && it.value) viewModel.sendAction(WithdrawCashScreenUiActions.ProcessWithdraw(null))
    }
    // The typed password goes on as is, with no blank check here. The confirm path above is the
    // only one that sends ProcessWithdraw without a password.
    enterPasswordResultRecipient.observeResult {
        if (it is NavResult.Value) viewModel.sendAction(WithdrawCashScreenUiActions.ProcessWithdraw(it.value))
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    // bottomSheetContent gets a nullable ui model, so the == true test treats a null model as no
    // dialog.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        bottomSheetContent = { uiModel -> if (uiModel?.showAuthDialog == true) WithdrawAuthWarningDialog(uiModel, viewModel::sendAction) },
    ) { uiModel ->
        WithdrawCashContent(uiModel = uiModel, onAction = viewModel::sendAction)
    }
}

@Composable
fun WithdrawCashContent(
    uiModel: WithdrawCashScreenUiModel,
    onAction: (WithdrawCashScreenUiActions) -> Unit,
) {
    // remember keeps one transformation and one compiled regex across recompositions instead of
    // building new ones on every keystroke.
    val thousandSeparatorTransformation = remember { ThousandSeparatorTransformation() }
    // Digits with at most one decimal point
    val amountRegex = remember { Regex("^\\d*\\.?\\d*$") }
    // Used to drop keyboard focus before the IBAN chooser opens or a withdrawal is requested.
    val focusManager = LocalFocusManager.current
    val selectedBankIban = uiModel.selectedIban
    val status = uiModel.cashWithdrawalStatus

    // The empty view shows once the balance has loaded and is zero; before that the form shows.
    if (uiModel.irtBalance.isNotEmpty() && ConversionUtil.parseBigDecimal(uiModel.irtBalance).signum() == 0) {
        // Any irtBalance whose parsed value has signum 0, whatever its written scale, draws only
        // this centered empty view. A positive or negative parsed value falls through to the form.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Bit24ProEmptyView(
                iconRes = R.drawable.ic_empty_paper,
                titleResId = R.string.cashEmptyContent,
            )
        }
    } else {
        // The column scrolls, so the lower rows and the request button stay reachable on short
        // screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = currentProDimensions.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        ) {
            // The Toman free to withdraw, then the fee and the limits of the status.
            Bit24ProText(
                text = "${stringResource(R.string.available_balance_with_colon)} ${uiModel.irtBalance.formatWithGrouping()} ${stringResource(R.string.toman)}",
                style = currentTypography.title4,
            )
            // Before the status loads it is null. orEmpty then hands formatWithGrouping an empty
            // string for the wage and the minimum instead of null.
            Bit24ProText(
                text = "${stringResource(R.string.fee)}: ${status?.wage.orEmpty().formatWithGrouping()} · ${stringResource(R.string.minimum)}: ${status?.minPrice.orEmpty().formatWithGrouping()}",
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
            // The limit notice appears only when the withdrawal status carries one.
            status?.noticeText?.let { Bit24ProText(text = it, style = currentTypography.caption) }
            // The label reads "ibanNumber - bankName", with a missing part left blank, or the
            // choose-IBAN prompt while nothing is selected. Focus is cleared first so the field's
            // keyboard does not stay open over the chooser.
            Bit24ProDropDown(
                label = selectedBankIban?.let { "${it.ibanNumber.orEmpty()} - ${it.bankName.orEmpty()}" } ?: stringResource(R.string.chooseBankIban_),
                infoType = uiModel.cardInfoType,
                state = uiModel.mainViewState,
                onClick = {
                    focusManager.clearFocus()
                    onAction(WithdrawCashScreenUiActions.ChooseBankCard)
                },
            )
            // priceFieldState takes precedence over priceFieldPopupError, and with both null no
            // info is shown. The thousand-separator transformation changes only what is displayed,
            // so requestedPrice and UpdatePrice keep the raw digits.
            Bit24ProNewTextField(
                text = uiModel.requestedPrice,
                keyboardType = KeyboardType.Number,
                showSuffix = true,
                suffix = stringResource(R.string.toman),
                infoType = (uiModel.priceFieldState ?: uiModel.priceFieldPopupError)?.let { InfoType.Error(it) },
                viewState = uiModel.priceTextFieldState,
                placeholderRes = R.string.enterYourDesiredPrice,
                visualTransformation = thousandSeparatorTransformation,
                onValueChanged = {
                    if (amountRegex.matches(it)) {
                        // The regex accepts "", "12", "12.", ".5" and "12.50", so clearing the
                        // field is allowed. "1.2.3", "1,000" and "-5" fail, and that edit is
                        // dropped, leaving the field at its last accepted value.
                        onAction(WithdrawCashScreenUiActions.UpdatePrice(it))
                    }
                },
            )
            // ToggleWithdrawAll carries no value, so the box's checked state comes only from the
            // next ui model.
            ProNewCheckBox(
                checked = uiModel.isWithdrawAllChecked,
                textResId = R.string.withdrawAllCash,
                onClick = { onAction(WithdrawCashScreenUiActions.ToggleWithdrawAll) },
            )
            // The how-to-settle row of the compiled screen (WithdrawCashComposableLambda, case 2): the settlement times' sheet.
            val navController = LocalNavController.current
            // The route is navigated from here with the composition's NavController rather than
            // sent as an action, so the view model never sees this tap.
            ClickableItem(onItemClicked = { navController.navigate(NavRoutes.Wallet.HowIrtWithdrawSettleBottomSheetRoute) }) {
                Bit24ProText(text = stringResource(R.string.howToSettleTitle), style = currentTypography.button2)
            }
            // RequestWithdraw carries neither the amount nor the IBAN. Those reach the view model
            // earlier, as UpdatePrice and SetSelectedBankIban while the user edits.
            Bit24ProNewButton(
                viewState = uiModel.buttonViewState,
                size = ButtonSize.Large,
                modifier = Modifier.fillMaxWidth(),
                text = R.string.requestWithdraw,
                onClick = {
                    focusManager.clearFocus()
                    onAction(WithdrawCashScreenUiActions.RequestWithdraw)
                },
            )
        }
    }
}

/**
 * Users not yet authorized (Registered or Pending) are told so instead of withdrawing: Registered
 * users go on to authorization, the others only close the dialog.
 */
@Composable
private fun WithdrawAuthWarningDialog(uiModel: WithdrawCashScreenUiModel, onAction: (WithdrawCashScreenUiActions) -> Unit) {
    // Any authType other than Registered, Pending included, gets the pending text and a button
    // that only hides the dialog.
    val registered = uiModel.authType is AuthType.Registered
    // Closing by dismissal sends the same HideAuthDialog action, so the dialog's visibility is
    // always decided by the view model's showAuthDialog rather than local state.
    AlertDialog(
        onDismissRequest = { onAction(WithdrawCashScreenUiActions.HideAuthDialog) },
        text = { Bit24ProText(text = if (registered) R.string.authRegisteredWithdrawWarning else R.string.authPendingWithdrawWarning, style = currentTypography.body2) },
        confirmButton = {
            TextButton(onClick = { onAction(if (registered) WithdrawCashScreenUiActions.NavigateToAuthorizationScreen else WithdrawCashScreenUiActions.HideAuthDialog) }) {
                // The label is the same authentication string in both cases; only the action
                // behind the button differs.
                Text(text = stringResource(R.string.authentication))
            }
        },
    )
}
