/*
 * Shows a bottom sheet where the user picks a bank for direct debit and reports the choice back to
 * a view model. The entry composable gets the view model from Hilt, collects its UI state and
 * hands that state, the view model's event flow and its action handler to CommonScreen.
 * CommonScreen draws the header as the top bar and fills its list with one row per bank from the
 * current state. Both closing the sheet and tapping a bank go through the view model's sendAction,
 * as Dismiss or OnItemSelected, so the view model decides what happens next.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
// The label text of this kit.
import com.cytario.core.ui.StyledText as ThemedLabelText
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item.ContractBankListItem
import ir.myter.bit24.R

/**
 * Entry point of the sheet; the default parameter lets callers pass their own view model,
 * otherwise Hilt supplies one scoped to the current navigation entry or owner.
 */
@Composable
fun DirectDebitBankSelectionBottomSheet(
    model: DirectDebitBankSelectionBottomSheetViewModel = hiltViewModel()
){
    // The state is collected only while the lifecycle is at least STARTED, so updates pause when
    // the sheet is in the background.
    val state = model.uiState.collectAsStateWithLifecycle()
    // While uiState is null the list lambda adds no items, so only the header shows until the view
    // model emits a state.
    CommonScreen(
        modifier = Modifier.fillMaxWidth(),
        navController = LocalNavController.current,
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
        topBar = {
            BankSelectionHeader(onClose = {model.sendAction(DirectDebitBankSelectionBottomSheetUiActions.Dismiss)})
        },
        listContent = { uiState, _ -> uiState?.let { content(banks = it.banks, sendAction = model::sendAction) } }
    )
}

/**
 * Static header for the sheet: a close button over a centred block of title, subtitle and two
 * captions.
 */
@Composable
fun BankSelectionHeader(
    onClose: () -> Unit
) {
    // The close button is aligned to the top start inside this Box, so it overlaps the start edge
    // of the full-width Column rather than pushing it aside.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Bit24Theme.currentColorSystem.sheetBackground),
        contentAlignment = Alignment.Center) {

        // close button
        Bit24ProNewIconButton(
            modifier = Modifier.align(Alignment.TopStart),
            type = IconButtonType.Icon(),
            icon = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                cIconSize = currentProDimensions.iconSize,
                cSize = currentProDimensions.iconButtonSize,
                cContentPadding = currentProDimensions.minTouchSize,
            ),
            shape = CurveType.Full,
            backgroundColor = Color.Transparent,
            iconColor = Bit24Theme.currentColorSystem.iconPrimary,
            onClick = onClose
        )

        // title + subtitles
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding)
                .padding(top = currentProDimensions.verticalSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is capped at two lines and ends with an ellipsis when the text is longer.
            ThemedLabelText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.selectBank),
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The subtitle sets no line limit, so long text wraps onto as many lines as it needs.
            ThemedLabelText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.withdrawSourceAccount),
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))

            // SpaceBetween pushes the first caption to the start edge and the second to the end
            // edge, following the layout direction.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ThemedLabelText(
                    text = stringResource(R.string.maxDailyTransactionsAmount),
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textTertiary,
                )

                ThemedLabelText(
                    text = stringResource(R.string.bankName),
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textTertiary,
                )
            }
        }
    }
}

/**
 * Adds the bank rows to the lazy list CommonScreen builds; it is called only with a non-null
 * state.
 */
private fun LazyListScope.content(
    banks: List<DirectDebitBank>,
    sendAction: (DirectDebitBankSelectionBottomSheetUiActions) -> Unit,
){
    // Adds one row per bank with no explicit key, so rows are keyed by position, and an empty list
    // adds no rows. Each click sends OnItemSelected carrying the bank of that row.
    items(banks) { bank ->
        ContractBankListItem(
            bank = bank,
            onItemClicked = {
                sendAction(DirectDebitBankSelectionBottomSheetUiActions.OnItemSelected(bank))
            }
        )
    }
}
