/*
 * Shows the confirmation screen after a cash withdrawal. WithdrawCashResultScreen hands
 * CommonScreen several things: the navigation controller, the view model's uiState collected with
 * lifecycle awareness, looseStateFlow as the events stream, and sendAction as the action sink.
 * CommonScreen then calls WithdrawCashResultContent with the current UI model. The amount, IBAN,
 * bank name and bank logo are read straight from the CashWithdrawResult argument, not from that
 * model. Each tap on the button or on either clickable item becomes a
 * WithdrawCashResultScreenUiActions value sent through sendAction.
 */
package com.cytario.wallet.presentation.withdraw.cash.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import com.cytario.util.common.ext.formatWithGrouping

import ir.myter.bit24.R

/**
 * result arrives as a plain argument. viewModel defaults to hiltViewModel(), so a caller can pass
 * a different instance instead.
 */
@Composable
fun WithdrawCashResultScreen(
    result: CashWithdrawResult,
    viewModel: WithdrawCashResultScreenViewModel = hiltViewModel(),
) {
    // The lambda body receives the current UI model as `it`. Actions from the content and from
    // CommonScreen both go to viewModel::sendAction.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { Bit24ProToolbar(titleResId = R.string.cashWithdraw) },
    ) {
        WithdrawCashResultContent(
            uiModel = it,
            withdrawCashResult = result,
            handleAction = viewModel::sendAction
        )
    }
}

@Composable
private fun WithdrawCashResultContent(
    uiModel: WithdrawCashResultScreenUiModel,
    withdrawCashResult: CashWithdrawResult,
    handleAction: (WithdrawCashResultScreenUiActions) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // rememberScrollState keeps the scroll offset across recompositions, so content taller
        // than the screen can be scrolled without jumping back to the top.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(modifier = Modifier.height(currentProDimensions.horizontalPadding))
            Bit24ProText(
                text = stringResource(R.string.successfulCashWithdraw),
                style = currentTypography.title4
            )
            Spacer(modifier = Modifier.height(currentProDimensions.horizontalPadding))
            // Builds one annotated string. The label and the currency suffix take the secondary
            // color passed below, and only the amount span is overridden to textPrimary.
            annotatedText(
                text = buildAnnotatedString {
                    this.append("${stringResource(R.string.costWithColon)} ")
                    this.withStyle(SpanStyle(color = Bit24Theme.currentColorSystem.textPrimary)) {
                        // A null amount falls back to an empty string before grouping. The text
                        // then reads "<costWithColon> " + "" + " <toman>", with two spaces between
                        // the label and the unit and no amount shown.
                        append((withdrawCashResult.amount ?: "").formatWithGrouping())
                    }
                    this.append(" ${stringResource(R.string.toman)}")
                },
                style = currentTypography.body2,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
            Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
            Bit24ProText(
                text = stringResource(R.string.bankAccount),
                style = currentTypography.body2,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
            // This Spacer sets bottom padding rather than a height.
            Spacer(modifier = Modifier.padding(bottom = currentProDimensions.itemSpacing))
            // SpaceBetween pushes the account text and the bank logo to opposite ends of the
            // padded, full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // TextDirection.Ltr keeps the IBAN, the dash and the bank name in left-to-right
                // order even inside a right-to-left layout. Text that is too long is cut off with
                // an ellipsis.
                Bit24ProText(
                    text = withdrawCashResult.iban + " - " + withdrawCashResult.bankName,
                    style = currentTypography.body2.copy(textDirection = TextDirection.Ltr),
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.width(currentProDimensions.itemSpacing))
                // The logo loads asynchronously from bankLogo into a square sized by the
                // horizontalPadding dimension.
                Bit24ProAsyncImage(
                    model = withdrawCashResult.bankLogo,
                    modifier = Modifier
                        .size(
                            currentProDimensions.horizontalPadding
                        )
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.horizontalPadding))
            // This button takes a string resource id for text, unlike the dialog's button, which
            // takes a resolved string. Tapping it sends UpdateWalletBalance.
            Bit24ProNewButton(
                onClick = {
                    handleAction(WithdrawCashResultScreenUiActions.UpdateWalletBalance)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.horizontalPadding),
                text = R.string.backBackToHome,
                size = ButtonSize.Large,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.horizontalPadding))
            Bit24ProText(
                modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                text = stringResource(R.string.WalletDepositSuccessInfo_),
                style = currentTypography.body2,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(currentProDimensions.horizontalPadding))
            // Sends the same GoToWalletHistory action as the item below, although its label is the
            // cashWithdraw string.
            ClickableItem(
                onItemClicked = {
                    handleAction(WithdrawCashResultScreenUiActions.GoToWalletHistory)
                }
            ) {
                Bit24ProText(text = stringResource(R.string.cashWithdraw))
            }
            Spacer(modifier = Modifier.height(currentProDimensions.horizontalPadding))
            // Sends GoToWalletHistory under the wallet-history label, so the two items trigger
            // identical actions.
            ClickableItem(
                onItemClicked = {
                    handleAction(WithdrawCashResultScreenUiActions.GoToWalletHistory)
                }
            ) {
                Bit24ProText(text = stringResource(R.string.title_wallet_history))
            }
        }
    }
}
