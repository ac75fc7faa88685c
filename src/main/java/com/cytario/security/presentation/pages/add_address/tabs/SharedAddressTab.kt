package com.cytario.security.presentation.pages.add_address.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewCheckBox
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import ir.myter.bit24.R

/**
 * Renders the shared-address form from AddAddressModel and passes every edit or click to the
 * caller through callbacks. Apart from scroll position, it holds no state. Field values, per-field
 * info types, the selected network, the whitelist flag and the button's view state all come from
 * the model. The info types carry the server errors that the result handler attaches. The warning
 * banner, title, address, network dropdown, optional memo field, whitelist checkbox and submit
 * button are stacked top to bottom.
 */
@Composable
fun SharedAddressTab(
    state: AddAddressModel,
    onEnteredTitle: (String) -> Unit,
    onEnteredAddress: (String) -> Unit,
    onEnteredMemo: (String) -> Unit,
    onSwitchClicked: () -> Unit,
    onAddAddressClicked: () -> Unit,
    onNetworkDropdownClicked: () -> Unit,
) {
    // The column scrolls vertically, so the form stays reachable when the memo field appears or
    // the keyboard takes space.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SharedAddressWarning()
        Spacer(modifier = Modifier.height(currentProDimensions.spacerHeight))
        // The title field shows a hint when empty. Its info type is filled from "title" errors
        // returned by the server.
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            value = state.title,
            valueHint = R.string.forExampleBitcoin,
            onValueChange = onEnteredTitle,
            labelText = R.string.addressTitle,
            infoType = state.titleInfoType
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacerHeight))
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            value = state.address,
            onValueChange = onEnteredAddress,
            labelText = R.string.address,
            infoType = state.addressInfoType
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacerHeight))
        // When selectedNetwork is null, no value is passed and the "choose" hint shows in the
        // field. A click only calls onNetworkDropdownClicked, and the actual choice is made
        // outside this composable.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            value = state.selectedNetwork?.networkName,
            labelText = R.string.network,
            labelInTextFieldHint = R.string.choose,
            onClicked = onNetworkDropdownClicked,
            infoType = state.networkInfoType
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacerHeight))
        // The memo field is only shown for networks that require a memo
        AnimatedVisibility(visible = state.selectedNetwork?.needMemo == "1") {
            // The field's info type shows errors filed under the "memo" key. When the field is
            // hidden, memoOrTag stays in the model as it was.
            Bit24ProNewTextField(
                value = state.memoOrTag,
                onValueChange = onEnteredMemo,
                infoType = state.memoOrTagInfoType
            )
        }
        // The checked state is isWhitelist, which the submit handler later reads to choose the
        // two-factor route.
        Bit24ProNewCheckBox(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding).align(alignment = Alignment.CenterHorizontally),
            labelText = R.string.addToWhitelistSafeWithdraw,
            checked = state.isWhitelist,
            onClicked = onSwitchClicked
        )
        Spacer(modifier = Modifier.height(currentProDimensions.largeSpacerHeight))
        // viewState switches between Loading and Content through the add-address state updater's
        // button types.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            textButton = R.string.addToAddressList,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonFill),
            horizontalPadding = currentProDimensions.horizontalPadding,
            onClicked = onAddAddressClicked,
            viewState = state.buttonViewState
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacerHeight))
    }
}

/**
 * A full-width banner with the theme's warning background, holding one line of warning text, shown
 * at the top of the shared tab.
 */
@Composable
fun SharedAddressWarning() {
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(color = Bit24Theme.currentColorSystem.warningBackground, shape = RectangleShape)
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = currentProDimensions.verticalPadding
            ),
        contentAlignment = Alignment.Center
    ) {
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.sharedAddressWarningDesc,
            textStyle = currentTypography.warningText
        )
    }
}
