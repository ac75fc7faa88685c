/*
 * Builds the screen for adding a direct debit contract. A stateless content composable shows a
 * bank picker, a contract duration picker, the selected bank's limits and an accept button, and
 * reports every tap through onAction as an AddDirectDebitContractScreenUiActions value. The screen
 * composable connects this to a Hilt-provided view model: it collects uiState, sends actions to
 * sendAction, and listens for results from two bottom sheet routes. A picker tap only sends
 * ShowBankSheet or ShowContractDurationSheet. The chosen bank or period comes back later as a
 * navigation result, goes to ContractSelectionHandler, and appears again through uiModel on a
 * later recomposition.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatWithGrouping
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder

import ir.myter.bit24.R


/**
 * Draws everything from uiModel and keeps no state except the scroll position, so it can be driven
 * by any model and action lambda. The vertical scroll keeps the lower rows and the button
 * reachable when the screen is short.
 */
@Composable
fun AddDirectDebitContractContent(uiModel: AddDirectDebitContractScreenUiModel, onAction: (AddDirectDebitContractScreenUiActions) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = currentProDimensions.horizontalPadding)) {

        // This notice is set to right alignment on purpose, while the captions below use
        // StyledText's default alignment.
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.bankCardMustYours),
            style = currentTypography.body3,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Right
        )

        Spacer(modifier = Modifier.height(height = currentProDimensions.spacingLarge))
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.selectedBank),
            style = currentTypography.body3,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
        Spacer(modifier = Modifier.height(height = currentProDimensions.iconSpacing))
        // Until a bank is chosen, the label falls back to the selectBank string. infoType is read
        // from uiModel.bankInfoType, so the model, not this layout, decides what extra state the
        // dropdown shows.
        Bit24ProDropDown(
            modifier = Modifier.padding(bottom = currentProDimensions.cornerRadius),
            onClick = {
                onAction(AddDirectDebitContractScreenUiActions.ShowBankSheet)
            },
            label = uiModel.selectedBank?.name ?: stringResource(R.string.selectBank),
            infoType = uiModel.bankInfoType,
        )

        Spacer(modifier = Modifier.height(height = currentProDimensions.horizontalPadding))
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.contractDuration),
            style = currentTypography.body3,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
        Spacer(modifier = Modifier.height(height = currentProDimensions.iconSpacing))
        // Until a period is chosen, the label repeats the contractDuration string used as the
        // caption above it. Unlike the bank dropdown, no infoType is passed here.
        Bit24ProDropDown(
            modifier = Modifier.padding(bottom = currentProDimensions.cornerRadius),
            onClick = {
                onAction(AddDirectDebitContractScreenUiActions.ShowContractDurationSheet)
            },
            label = uiModel.selectedPeriod?.label ?: stringResource(R.string.contractDuration),
        )

        Spacer(modifier = Modifier.height(height = currentProDimensions.horizontalPadding))
        // Each limit row places the value first and the caption second, and SpaceBetween pushes
        // them to opposite ends of the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows "---" when no bank is selected or the bank has no count. Otherwise a count of
            // 3 becomes "3 " followed by the times string.
            StyledText(
                text = uiModel.selectedBank?.maxDailyTransactionsCount?.let { "$it ${stringResource(id = R.string.times)}" } ?: "---",
                style = currentTypography.body3,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            StyledText(
                text = stringResource(id = R.string.maxDailyDirectDebitCount),
                style = currentTypography.body3,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
        }


        Spacer(modifier = Modifier.height(height = currentProDimensions.spaceSmall))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // formatWithGrouping runs only when an amount is present, so a missing bank or a null
            // amount shows "---" and is never formatted.
            StyledText(
                text = uiModel.selectedBank?.maxTransactionAmount?.formatWithGrouping() ?: "---",
                style = currentTypography.body3,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            StyledText(
                text = stringResource(id = R.string.maxAmountPerTransaction),
                style = currentTypography.body3,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
        }


        Spacer(modifier = Modifier.height(height = currentProDimensions.spaceSmall))
        // This row does not use SpaceBetween because it has four children. The weighted Spacer
        // below takes the free width, which keeps the hint icon and the caption together at the
        // far end, with the value at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = uiModel.selectedBank?.maxDailyTransactionsAmount?.formatWithGrouping() ?: "---",
                style = currentTypography.body3,
                color = Bit24Theme.currentColorSystem.textPrimary
            )

            // The theme color is read here in composable scope and captured as a plain value, so
            // the builder block only has to convert it with toArgb.
            val tooltipBackgroundColor = Bit24Theme.currentColorSystem.bgBackground
            val balloonBuilder = rememberBalloonBuilder {
                setBackgroundColor(tooltipBackgroundColor.toArgb())
            }

            Spacer(modifier = Modifier.weight(1f))
            Balloon(builder = balloonBuilder, balloonContent = {
                StyledText(text = stringResource(R.string.maxDailyDirectDebitAmountHint))
            }) {
                // Tapping the icon opens the hint balloon above it through the balloon window
                // passed in as it. Color.Unspecified leaves the drawable's own colors untinted.
                Icon(painter = painterResource(id = R.drawable.question_circle), contentDescription = "balloon", tint = Color.Unspecified, modifier = Modifier.clickable { it.showAlignTop() })
            }
            Spacer(modifier = Modifier.width(currentProDimensions.iconSpacing))

            StyledText(
                text = stringResource(id = R.string.maxDailyDirectDebitAmount),
                style = currentTypography.body3,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
        }

        Spacer(
            modifier = Modifier
                .height(currentProDimensions.largeIconSize)
        )

        // The content does not check whether a bank or period has been selected before it sends
        // AddContract. Whether a tap does anything is left to buttonViewState and the view model.
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.acceptAndContinue, viewState = uiModel.buttonViewState, color = Bit24Theme.currentColorSystem.textInvertedPrimary, onClick = { onAction(AddDirectDebitContractScreenUiActions.AddContract) }, size = ButtonSize.Large)

        Spacer(
            modifier = Modifier
                .height(currentProDimensions.horizontalPadding)
        )
    }
}


// تابع برای نمایش صفحه اصلی "افزودن قرارداد دایرکت دبیت"
// این تابع، لایه بالای صفحه را تشکیل می‌دهد.
@Composable
fun AddDirectDebitContractScreen(
    directDebitBankResultRecipient: ResultRecipient<NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute, DirectDebitBank>,
    directDebitPeriodResultRecipient: ResultRecipient<NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute, ContractPeriod>,
    viewModel: AddDirectDebitContractScreenViewModel = hiltViewModel()
) {
    // Only NavResult.Value results are handled here, and any other NavResult from the bank sheet
    // is ignored. A new ContractSelectionHandler is built for each result, with the view model and
    // 0, and is then called with the chosen DirectDebitBank.
    directDebitBankResultRecipient.observeResult {
        (it as? NavResult.Value)?.let { result -> ContractSelectionHandler(viewModel, 0)(result.value) }
    }
    // This mirrors the bank path but passes 1 and a ContractPeriod. The integer argument and the
    // value type are the only things that differ between the two result paths.
    directDebitPeriodResultRecipient.observeResult {
        (it as? NavResult.Value)?.let { result -> ContractSelectionHandler(viewModel, 1)(result.value) }
    }

    val navController = LocalNavController.current
    // The view model's uiState, its looseStateFlow events and sendAction all go to CommonScreen.
    // The top bar is built only once a model exists, and content sends its actions to the same
    // sendAction.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { uiModel -> uiModel?.let { addContractToolbar(viewModel)(it) } },
        content = { uiModel -> AddDirectDebitContractContent(uiModel = uiModel, onAction = viewModel::sendAction) }
    )
}
