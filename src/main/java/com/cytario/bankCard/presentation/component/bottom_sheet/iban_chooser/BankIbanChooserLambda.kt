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
import com.cytario.core.ui.StyledText as Text
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.ext.orPlaceholder

/**
 * Lists the loaded ibans and asks for the next page when the list nears its end.
 */
@Composable
fun Content(uiModel: BankIbanChooserBottomSheetUiModel, sendAction: (UiAction) -> Unit) {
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
                            // When bankName is missing, a "-" is shown in its place.
                            Text(
                                text = iban.bankName.orPlaceholder("-"),
                                style = Bit24Theme.typography.titleMedium,
                                color = Bit24Theme.colors.textPrimary,
                            )
                            Spacer(modifier = Modifier.height(Bit24Theme.dimens.verticalMargin))
                            // This is a var so the grouping step below can replace it.
                            var ibanNumber = iban.ibanNumber.orPlaceholder("-")
                            // Group an Iranian IBAN as "IR 00 0000 0000 ..." for readability
                            if (ibanNumber.startsWith("IR") && ibanNumber.length == 26) {
                                // Example: a 26-character value splits into 2 + 2 + 4, and its
                                // last 18 characters into groups of 4, 4, 4, 4, 2. Values of other
                                // lengths are shown unchanged.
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
                            // The card line is shown only when a card number is present.
                            if (cardNumber != null) {
                                val formattedCardNumber = remember {
                                    cardNumber.chunked(4).reversed().joinToString(" ")
                                }
                                Text(
                                    text = formattedCardNumber,
                                    style = Bit24Theme.typography.titleMedium,
                                    color = Bit24Theme.colors.textBrand,
                                )
                            }
                        }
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
