/*
 * Composables for the filter-address screen: a toolbar, a form that shows the chosen coin,
 * withdraw type and address type, and two bottom sheets for picking the two types. The form never
 * changes the model itself. Its three rows call the click callbacks the caller passes in, and its
 * two buttons send ResetFilters and ApplyFilters through sendAction. Each sheet's visibility is
 * driven by the BottomSheetState it is given. A sheet puts a check mark beside the model's current
 * choice and hands the picked value to its callback; with a null model, no row is marked.
 */
package com.cytario.security.presentation.pages.filter_address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.util.AddressType
import com.cytario.security.presentation.util.WithdrawType
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R

/**
 * The toolbar's close sends NavigateBack, and the action's handler decides where that leads.
 */
@Composable
fun FilterAddressTopBar(sendAction: (FilterAddressAction) -> Unit) {
    Bit24ProToolbar(
        titleResId = R.string.filterInformation,
        onDismiss = { sendAction(FilterAddressAction.NavigateBack) },
    )
}

/** The chosen coin, withdraw type and address type, with clearing and applying them. */
@Composable
fun FilterAddressForm(
    model: FilterAddressModel,
    sendAction: (FilterAddressAction) -> Unit,
    onCoinClick: () -> Unit,
    onWithdrawTypeClick: () -> Unit,
    onAddressTypeClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        ClickableItem(modifier = Modifier.fillMaxWidth(), onItemClicked = onCoinClick) {
            // With no coin selected, the symbol falls back to "", so the row reads the label, a
            // colon and nothing after it.
            Bit24ProText(text = stringResource(R.string.cryptoName) + ": " + model.selectedCoin?.symbol.orEmpty())
        }
        ClickableItem(modifier = Modifier.fillMaxWidth(), onItemClicked = onWithdrawTypeClick) {
            // The withdraw type's text comes from its labelRes, while the address type row below
            // uses titleRes.
            Bit24ProText(text = stringResource(R.string.withdrawType) + ": " + stringResource(model.withdrawType.labelRes))
        }
        ClickableItem(modifier = Modifier.fillMaxWidth(), onItemClicked = onAddressTypeClick) {
            Bit24ProText(text = stringResource(R.string.addressType) + ": " + stringResource(model.addressType.titleRes))
        }
        // Both buttons have weight 1f, so they share the row's width equally.
        Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.cancelFilters) {
                sendAction(FilterAddressAction.ResetFilters)
            }
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.applyFilter) {
                sendAction(FilterAddressAction.ApplyFilters)
            }
        }
    }
}

@Composable
fun WithdrawTypeSheet(
    model: FilterAddressModel?,
    state: BottomSheetState,
    onWithdrawTypeSelected: (WithdrawType) -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheet(state = state) {
        // The action button calls onDismiss, but choosing a row only calls the selection callback,
        // so the caller must hide the sheet after a choice.
        CommonBottomSheet(title = stringResource(R.string.withdrawType), onActionButtonClicked = onDismiss) {
            // This list sets which types are offered and in what order.
            listOf(WithdrawType.All, WithdrawType.SafeAddresses, WithdrawType.NormalAddresses).forEach { type ->
                ClickableItem(modifier = Modifier.fillMaxWidth(), onItemClicked = { onWithdrawTypeSelected(type) }) {
                    // The mark compares against model?.withdrawType, so a null model marks no row.
                    Bit24ProText(text = stringResource(type.labelRes) + if (model?.withdrawType == type) " ✓" else "")
                }
            }
        }
    }
}

@Composable
fun AddressTypeSheet(
    model: FilterAddressModel?,
    state: BottomSheetState,
    onAddressTypeSelected: (AddressType) -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheet(state = state) {
        CommonBottomSheet(title = stringResource(R.string.addressType), onActionButtonClicked = onDismiss) {
            // As in the withdraw sheet, the list sets the offered address types and their order,
            // and a null model marks none.
            listOf(AddressType.All, AddressType.Default, AddressType.MultiNetwork).forEach { type ->
                ClickableItem(modifier = Modifier.fillMaxWidth(), onItemClicked = { onAddressTypeSelected(type) }) {
                    Bit24ProText(text = stringResource(type.titleRes) + if (model?.addressType == type) " ✓" else "")
                }
            }
        }
    }
}
