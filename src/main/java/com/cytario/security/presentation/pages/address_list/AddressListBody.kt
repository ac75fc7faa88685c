/*
 * Draws the saved-address page: a toolbar, an add button at the bottom, and a body with the main
 * whitelist switch, the filter and search row, the paged list or its empty state, and a warning
 * dialog. Every tap and keystroke goes out as an AddressListAction through sendAction. What shows
 * comes from AddressListModel and its pagingState. The list asks for its next page from a trailing
 * item that is composed only when the user scrolls to the end.
 */
package com.cytario.security.presentation.pages.address_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.security.presentation.components.WhitelistDialogType
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.AddressStatus
import ir.myter.bit24.R

/**
 * Dismissing the toolbar sends NavigateBack.
 */
@Composable
fun AddressListTopBar(sendAction: (AddressListAction) -> Unit) {
    Bit24ProToolbar(
        titleResId = R.string.addressList,
        onDismiss = { sendAction(AddressListAction.NavigateBack) },
    )
}

/**
 * The button only sends AddNewAddressClicked; where that leads is up to the action's handler.
 */
@Composable
fun AddressListBottomBar(sendAction: (AddressListAction) -> Unit) {
    Bit24ProNewButton(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        textRes = R.string.addNewAddress,
        onClick = { sendAction(AddressListAction.AddNewAddressClicked) },
    )
}

/**
 * Declared on ColumnScope so the list's weight(1f) can take whatever height the rows above leave.
 */
@Composable
fun ColumnScope.AddressListBody(model: AddressListModel, sendAction: (AddressListAction) -> Unit) {
    // Safe withdrawal: withdrawals only to whitelisted addresses.
    Row(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The switch shows on only for WhitelistStatus.Activated; every other status shows it off.
        Bit24SwitchButton(
            state = if (model.mainWhitelistStatus == WhitelistStatus.Activated) SwitchState.Activated else SwitchState.Deactivated,
            viewState = ViewState.Content,
            onClick = { sendAction(AddressListAction.OnToggleMainWhitelistStatus) },
        )
        Bit24ProText(modifier = Modifier.weight(1f), text = stringResource(R.string.safeWithdraws), style = currentTypography.body2)
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the filter text sends OnFilterClicked; no filter state is kept here.
        ClickableItem(onItemClicked = { sendAction(AddressListAction.OnFilterClicked) }) {
            Bit24ProText(text = stringResource(R.string.filterInformation), style = currentTypography.caption)
        }
        // Every keystroke sends the whole query.
        Bit24ProNewTextField(
            modifier = Modifier.weight(1f),
            text = model.query,
            placeholderRes = R.string.searchAddressTitleAndEtc,
            onValueChanged = { sendAction(AddressListAction.OnEnteredQuery(it)) },
        )
    }
    val paging = model.pagingState
    // The empty state waits until loading ends, so a first load does not show "no address" first.
    if (paging.isEmpty && !paging.isLoading) {
        // Nothing saved yet, or nothing that the search and filters let through.
        val filtered = model.query.isNotBlank() || model.hasActiveFilters
        Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding)) {
            Bit24ProText(text = stringResource(if (filtered) R.string.nothingFound else R.string.noAddressExists), style = currentTypography.body2)
            if (filtered) {
                Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.cancelFilters) {
                    sendAction(AddressListAction.OnClearFilters)
                }
            } else {
                Bit24ProText(text = stringResource(R.string.youCanWithdrawFasterAndEasierByAddingWhitelistAddress), style = currentTypography.caption)
            }
        }
    } else {
        // Rows show the loaded items in order, each drawn by AddressBookRow.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            items(paging.items, key = { it.id.orEmpty() }) { address ->
                AddressBookRow(address, sendAction)
            }
            // The last row asks for the next page while more are left.
            if (!paging.endReached && !paging.isLoading && paging.items.isNotEmpty()) {
                item {
                    // LazyColumn composes the item only when it scrolls into view, so the next
                    // page is asked for only at the bottom. The effect runs again whenever nextKey
                    // changes while the item is shown.
                    LaunchedEffect(paging.nextKey) { sendAction(AddressListAction.GetAddressList(false)) }
                }
            }
        }
    }
    val dialog = model.warningDialog
    // The dialog needs both the flag and a dialog type; either one alone shows nothing.
    if (model.shouldShowDialog && dialog != null) {
        // Tapping outside the dialog or pressing back sends DismissDialog.
        Dialog(onDismissRequest = { sendAction(AddressListAction.DismissDialog) }) {
            Column(
                modifier = Modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem.background).padding(currentProDimensions.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            ) {
                Bit24ProText(text = stringResource(dialog.titleRes), style = currentTypography.body2)
                Bit24ProText(
                    text = when (dialog) {
                        is WhitelistDialogType.AddressToRegular -> stringResource(dialog.messageRes, dialog.addressName)
                        is WhitelistDialogType.DeleteWhitelist -> stringResource(dialog.messageRes, dialog.addressName)
                        else -> stringResource(dialog.messageRes)
                    },
                    style = currentTypography.caption,
                )
                // The single button sends OnDialogActionButtonClicked without the dialog type, so
                // its handler must read the type from the model.
                Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = dialog.buttonRes) {
                    sendAction(AddressListAction.OnDialogActionButtonClicked)
                }
            }
        }
    }
}

/** One saved address: its title and coin, the address and network, its safe-withdraw switch and delete. */
@Composable
fun AddressBookRow(address: AddressBook, sendAction: (AddressListAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Bit24ProText(text = address.title.orEmpty(), style = currentTypography.body2)
            Bit24ProText(text = address.cryptoFaEnName, style = currentTypography.caption)
            Bit24ProText(text = address.address.orEmpty(), style = currentTypography.caption)
            Bit24ProText(text = address.network.orEmpty(), style = currentTypography.caption)
        }
        // The switch shows on only for AddressStatus.Whitelist, and a click passes the whole
        // address, not just its id.
        Bit24SwitchButton(
            state = if (address.addressStatus == AddressStatus.Whitelist) SwitchState.Activated else SwitchState.Deactivated,
            viewState = ViewState.Content,
            onClick = { sendAction(AddressListAction.OnToggleAddressSafeWithdraw(address)) },
        )
        // Delete sends the address itself; nothing is removed here.
        ClickableItem(onItemClicked = { sendAction(AddressListAction.OnDeleteAddressClicked(address)) }) {
            Bit24ProText(text = stringResource(R.string.delete), style = currentTypography.caption)
        }
    }
}
