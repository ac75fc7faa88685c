/*
 * Draws the add-address page's toolbar, its form and the network picker sheet from an
 * AddAddressModel. None of these composables holds state: each input goes out as an
 * AddAddressAction through sendAction. The exceptions are the coin row's click and the sheet's
 * select and close, which are callbacks the caller supplies. Which parts show follows the model:
 * the coin row only on the standard tab, and the memo field only for a network that needs one.
 */
package com.cytario.security.presentation.pages.add_address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
import com.cytario.security.presentation.components.WhitelistNetworkChooserSheetForQuery
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import kotlinx.collections.immutable.persistentListOf
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R

/**
 * Dismissing the toolbar sends NavigateBack rather than closing anything here.
 */
@Composable
fun AddAddressTopBar(sendAction: (AddAddressAction) -> Unit) {
    Bit24ProToolbar(
        titleResId = R.string.addNewAddress,
        onDismiss = { sendAction(AddAddressAction.NavigateBack) },
    )
}

/** The form: standard (one coin) or shared (every coin of a network), title, coin, address, network, memo, whitelist. */
@Composable
fun AddAddressForm(
    model: AddAddressModel,
    sendAction: (AddAddressAction) -> Unit,
    onCoinClick: () -> Unit,
) {
    // The column scrolls, so the form stays reachable when the memo field is added or space is
    // short.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            // The selected tab is drawn in body2 and the other in caption. A click sends SelectTab
            // even for the tab already selected.
            listOf(WhitelistTab.Standard, WhitelistTab.Shared).forEach { tab ->
                ClickableItem(onItemClicked = { sendAction(AddAddressAction.SelectTab(tab)) }) {
                    Bit24ProText(
                        text = stringResource(tab.labelRes),
                        style = if (model.selectedTab == tab) currentTypography.body2 else currentTypography.caption,
                    )
                }
            }
        }
        Bit24ProNewTextField(
            text = model.title,
            labelRes = R.string.addressTitle,
            infoType = model.titleInfoType,
            onValueChanged = { sendAction(AddAddressAction.EnteredTitle(it)) },
        )
        // The coin row appears only on the standard tab, because a shared address is not tied to
        // one coin.
        if (model.selectedTab is WhitelistTab.Standard) {
            ClickableItem(modifier = Modifier.fillMaxWidth(), onItemClicked = onCoinClick) {
                Bit24ProText(
                    text = stringResource(R.string.cryptoName) + ": " +
                        (model.coin?.let { "${it.persianName.orEmpty()} (${it.symbol.orEmpty()})" } ?: stringResource(R.string.choose)),
                )
            }
        }
        Bit24ProNewTextField(
            text = model.address,
            labelRes = R.string.address,
            infoType = model.addressInfoType,
            onValueChanged = { sendAction(AddAddressAction.EnteredAddress(it)) },
        )
        // The row only sends NetworkDropDownClicked. Whether the sheet opens depends on the
        // BottomSheetState the caller gives NetworkSheet.
        ClickableItem(modifier = Modifier.fillMaxWidth(), onItemClicked = { sendAction(AddAddressAction.NetworkDropDownClicked) }) {
            Bit24ProText(
                text = stringResource(R.string.network) + ": " + (model.selectedNetwork?.let { "${it.name.orEmpty()} (${it.network.orEmpty()})" } ?: stringResource(R.string.choose)),
            )
        }
        // The memo field appears only when needMemo is the string "1". Any other value, or no
        // network, hides it, though the memoOrTag already entered stays in the model.
        if (model.selectedNetwork?.needMemo == "1") {
            Bit24ProNewTextField(
                text = model.memoOrTag,
                labelRes = R.string.memoOrTag,
                infoType = model.memoOrTagInfoType,
                onValueChanged = { sendAction(AddAddressAction.EnteredMemoOrTag(it)) },
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            // The switch's view state is always Content; its position comes from isWhitelist, and
            // a click only asks to toggle it.
            Bit24SwitchButton(
                state = if (model.isWhitelist) SwitchState.Activated else SwitchState.Deactivated,
                viewState = ViewState.Content,
                onClick = { sendAction(AddAddressAction.ToggleAddAddressAsWhitelist) },
            )
            Bit24ProText(text = stringResource(R.string.addToWhitelistSafeWithdraw))
        }
        // The button's view state comes from the model, so the model can show the add as loading.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.addToAddressList,
            viewState = model.buttonViewState,
        ) {
            sendAction(AddAddressAction.AddAddressClicked)
        }
    }
}

/** The networks the entered address may be saved on, searched by name, with a retry when they fail to load. */
@Composable
fun NetworkSheet(
    model: AddAddressModel?,
    state: BottomSheetState,
    sendAction: (AddAddressAction) -> Unit,
    onSelect: (AddressBookNetwork) -> Unit,
    onClose: () -> Unit,
) {
    // The sheet is shown and hidden by the state it is given, not by the model.
    BottomSheet(state = state) {
        // With no model yet, the chooser shows Loading with an empty query and an empty list. The
        // retry and query changes go out as actions, while the pick and the close go to the
        // caller's callbacks.
        WhitelistNetworkChooserSheetForQuery(
            networkQuery = model?.networkQuery.orEmpty(),
            networkListViewState = model?.networkListViewState ?: ViewState.Loading,
            addressBookNetworkList = model?.networksToShow ?: persistentListOf(),
            onNetworkClicked = onSelect,
            onEnteredNetworkQuery = { sendAction(AddAddressAction.EnteredNetworkQuery(it)) },
            onTryGettingNetworksAgain = { sendAction(AddAddressAction.TryGettingNetworksAgain) },
            onDismissSheet = onClose,
        )
    }
}
