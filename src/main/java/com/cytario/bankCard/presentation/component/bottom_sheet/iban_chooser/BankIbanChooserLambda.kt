/*
 * Draws the body of the IBAN chooser sheet from its model and reports taps as actions. With no
 * loaded items it shows an illustration, text and a single add button. Otherwise an add button
 * sits above a lazily paged list, and reaching the end of that list asks the view model for the
 * next page. Each row shows the bank name, the grouped IBAN, an optional card number and the bank
 * logo, and tapping a row sends its IBAN as the selection.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.StyledText as Text
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun Content(uiModel: BankIbanChooserBottomSheetUiModel, sendAction: (UiAction) -> Unit) {
    // The add buttons as the first commit's other form of this sheet (BankIbanChooserBottomSheet.kt) draws
    // them: an empty list shows only the empty state and its add button, a list has one above it.
    if (uiModel.pagingState.items.isEmpty()) {
        EmptyState(
            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
            onClick = { sendAction(BankIbanChooserBottomSheetUiActions.NavigateToAddBankIban) }
        )
        return
    }
    // Places the add button at the end, above the list, on the sheet background. It sends the same
    // action as the empty state's button.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding)) {
        Spacer(modifier = Modifier.height(currentProDimensions().buttonTopSpacing))
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.TextButton(),
            icon = R.drawable.plus_transparent,
            textColor = Bit24Theme.currentColorSystem().textButtonText,
            textRes = R.string.newAccount,
            backgroundColor = Bit24Theme.currentColorSystem().sheetBackground,
            textStyle = currentTypography().button,
            iconTint = Bit24Theme.currentColorSystem().textButtonIcon,
            onClick = {
                sendAction(BankIbanChooserBottomSheetUiActions.NavigateToAddBankIban)
            }
        )
    }
    // Rows are keyed by iban id, so an id that appears twice across pages would give duplicate
    // keys.
    // The list of another kit's paging wrapper, in the current kit: the loaded pages, the next one
    // asked for at the list's end.
    LazyColumn {
        addPagingItems(
            pagingState = uiModel.pagingState,
            callPagingApi = { if (!uiModel.pagingState.endReached && !uiModel.pagingState.isLoading) sendAction(BankIbanChooserBottomSheetUiActions.GetBankIbanList) },
            itemKey = { index -> uiModel.pagingState.items[index].id ?: index },
            content = { iban, _ ->
                Bit24ProClickableItem(
                    onClick = { sendAction(BankIbanChooserBottomSheetUiActions.SelectBankIban(iban)) }
                ) {
                    // The text column takes all the width left over through weight(1f), which
                    // keeps the logo at its fixed size at the end of the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Bit24Theme.dimens.horizontalMargin),
                        horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.horizontalMargin),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // Falls back to the "-" placeholder through orPlaceholder.
                            Text(
                                text = iban.bankName.orPlaceholder("-"),
                                style = Bit24Theme.typography.titleMedium,
                                color = Bit24Theme.colors.textPrimary,
                            )
                            Spacer(modifier = Modifier.height(Bit24Theme.dimens.verticalMargin))
                            var ibanNumber = iban.ibanNumber.orPlaceholder("-")
                            // Group an Iranian IBAN as "IR 00 0000 0000 ..." for readability
                            if (ibanNumber.startsWith("IR") && ibanNumber.length == 26) {
                                // Only a 26-character value that starts with IR is split: 2, 2 and
                                // 4 characters, then the last 18 in fours.
                                // IR123456789012345678901234 becomes IR 12 3456 7890 1234 5678
                                // 9012 34, and anything else, the "-" placeholder included, is
                                // shown unchanged.
                                ibanNumber = ibanNumber.substring(0, 2) + " " +
                                    ibanNumber.substring(2, 4) + " " +
                                    ibanNumber.substring(4, 8) + " " +
                                    ibanNumber.substring(8).chunked(4).joinToString(" ")
                            }
                            Text(
                                text = ibanNumber,
                                style = Bit24Theme.typography.titleSmall,
                                color = Bit24Theme.colors.textSecondary,
                            )
                            val cardNumber = iban.cardNumber
                            // With no card number the third line is left out. An empty string
                            // still renders, as an empty text.
                            if (cardNumber != null) {
                                val formattedCardNumber = remember(cardNumber) {
                                    // Splits the number into fours and reverses the order of the
                                    // groups, not the digits. 1111222233334444 shows as 4444 3333
                                    // 2222 1111, and a short tail comes first, so 123456 shows as
                                    // 56 1234. remember redoes this only when the card number
                                    // changes.
                                    cardNumber.chunked(4).reversed().joinToString(" ")
                                }
                                Text(
                                    text = formattedCardNumber,
                                    style = Bit24Theme.typography.titleMedium,
                                    color = Bit24Theme.colors.textBrand,
                                )
                            }
                        }
                        // Loads the bank logo from bankLogoUrl and sizes it to the app bar height.
                        Bit24ProAsyncImage(
                            modifier = Modifier.size(Bit24Theme.dimens.appbarHeight),
                            model = iban.bankLogoUrl
                        )
                    }
                }
            },
            showDividers = false,
        )
    }
}

/**
 * Centered empty layout: an illustration, then a title and description from string resources, then
 * a full-width large filled button that runs onClick.
 */
@Composable
private fun EmptyState(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = currentProDimensions().verticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        renderImage(
            modifier = Modifier.size(currentProDimensions().emptyImageSize),
            resource = R.drawable.ic_card_on_card
        )
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.emptyBankIbanTitle),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.emptyBankIbanDescription),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().fillButtonBackground),
            icon = R.drawable.ic_baseline_add_24,
            textColor = Bit24Theme.currentColorSystem().fillButtonText,
            text = stringResource(R.string.addNewIban),
            iconTint = Bit24Theme.currentColorSystem().fillButtonIcon,
            onClick = onClick
        )
    }
}
