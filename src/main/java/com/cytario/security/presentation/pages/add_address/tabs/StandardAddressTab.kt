/*
 * Renders the scrollable form for adding an address. It shows a title field, a coin dropdown, an
 * address field, a network section, a memo field, a whitelist checkbox and a submit button. The
 * composable keeps no state of its own: every shown value is read from the passed AddAddressModel,
 * and every edit or tap goes out through a callback. The caller must therefore produce a new model
 * for anything on screen to change. The network and memo sections are shown or hidden from the
 * model on each recomposition.
 */
package com.cytario.security.presentation.pages.add_address.tabs

import addresscontent.CoinDropDownContent
import app.addaddress.ui.MemoFieldContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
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
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ProNewCheckBox
import com.cytario.core.ui.component.newTextField
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import com.cytario.security.presentation.pages.add_address.WhitelistTab
import ir.myter.bit24.R
import networkcontent.ComposeContentLambda

@Composable
fun StandardAddressTabContent(
    state: AddAddressModel,
    onEnteredTitle: (String) -> Unit,
    onEnteredAddress: (String) -> Unit,
    onEnteredMemo: (String) -> Unit,
    onSwitchClicked: () -> Unit,
    onAddAddressClicked: () -> Unit,
    onCoinDropdownClicked: () -> Unit,
    onNetworkDropdownClicked: () -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so typing into a field
    // does not jump the form back to the top when content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(currentProDimensions.fieldSpacing))

        newTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.defaultPadding),
            value = state.title,
            label = R.string.addressTitle,
            placeholder = R.string.forExampleBitcoin,
            infoType = state.titleInfoType,
            onValueChange = onEnteredTitle
        )
        Spacer(Modifier.height(currentProDimensions.fieldSpacing))

        // Both the text and the expanded flag come from state.coin. With no coin, text is null and
        // the placeholder shows. Once a coin is set, its persianName is shown and expanded is
        // true, so the flag follows the selection rather than a separate open state.
        Bit24ProDropDown(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.defaultPadding),
            text = state.coin?.let { it.persianName.toString() },
            expanded = state.coin != null,
            content = CoinDropDownContent(state, 0),
            label = R.string.cryptoName,
            placeholder = R.string.choose,
            infoType = state.coinInfoType,
            onClick = onCoinDropdownClicked
        )
        Spacer(Modifier.height(currentProDimensions.fieldSpacing))

        newTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.defaultPadding),
            value = state.address,
            label = R.string.address,
            infoType = state.addressInfoType,
            onValueChange = onEnteredAddress
        )
        Spacer(Modifier.height(currentProDimensions.fieldSpacing))

        // The network section appears once a coin is chosen, or on the Shared tab even with no
        // coin. For example, coin null with the Shared tab gives visible, while coin null with any
        // other tab hides it.
        AnimatedVisibility(
            visible = state.coin != null || state.selectedTab == WhitelistTab.Shared,
            content = ComposeContentLambda(1, state, onNetworkDropdownClicked)
        )

        // The memo field appears only when the selected network needs a memo (needMemo "1"). A
        // null network, or any other value, hides it.
        AnimatedVisibility(
            visible = (state.selectedNetwork?.needMemo == "1"),
            content = MemoFieldContent(state, onEnteredMemo, 1)
        )

        // align(Alignment.Start) overrides the column's CenterHorizontally alignment for this
        // child only, so the checkbox sits at the start edge while the other fields stay centred.
        ProNewCheckBox(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.defaultPadding)
                .align(Alignment.Start),
            checked = state.isWhitelist,
            label = R.string.addToWhitelistSafeWithdraw,
            onClick = onSwitchClicked
        )
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))

        // Whether the button is enabled comes only from state.buttonViewState. The button does no
        // checks of its own, so the model must clear that flag whenever the form is incomplete.
        ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.primaryButton),
            label = R.string.addToAddressList,
            verticalPadding = currentProDimensions.defaultPadding,
            enabled = state.buttonViewState,
            onClick = onAddAddressClicked
        )

        Spacer(Modifier.height(currentProDimensions.fieldSpacing))
    }
}
