/*
 * Renders a bottom sheet for moving a coin between the main and margin wallets. Every input and
 * tap becomes a TransferAssetUiAction sent to TransferAssetViewModel, and the form redraws from
 * the uiState that the model publishes. Two effects connect the model to the caller: one seeds the
 * defaults from the given wallet and coin, and the other calls back on each model event. Only the
 * open or closed state of the coin list is kept locally.
 */
package com.cytario.multi_wallet.core.transfer_asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun TransferAssetSheet(
    fromWallet: WalletType,
    coin: AssetCoin?,
    onTransferSucceeded: () -> Unit,
    onDismiss: () -> Unit,
    model: TransferAssetViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so this collector starts once while the sheet stays composed. Each emission
    // on model.events calls onTransferSucceeded, and the event's value is never read.
    LaunchedEffect(Unit) {
        model.events.collectLatest {
            onTransferSucceeded()
        }
    }

    // Keyed only on fromWallet, so a new coin argument with the same wallet does not send the
    // defaults again.
    LaunchedEffect(fromWallet) {
        model.sendAction(TransferAssetUiAction.SetDefaults(fromWallet, coin))
    }
    // Collection pauses whenever the lifecycle drops below STARTED, so the state can lag until the
    // screen is visible again.
    val state = model.uiState.collectAsStateWithLifecycle()

    // The sheet's body in source form (its compiled top bar, form rows and coin picker are of
    // another kit): the wallets from and to with the swap, the coin (its list opens in place of the
    // lost picker sheet), the balance of the wallet it leaves, the amount, its slider and transfer.
    CommonScreen(
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        fillParent = false,
    ) { uiModel ->
        CommonBottomSheet(title = stringResource(R.string.transfer_asset), onActionButtonClicked = onDismiss) {
            // uiModel is the value that CommonScreen has unpacked from state. The model is passed
            // down because every control sends its actions straight to it.
            TransferAssetForm(uiModel, model)
        }
    }
}

/**
 * Any wallet type other than Margin is labelled as the main wallet.
 */
private fun walletName(wallet: WalletType) = if (wallet == WalletType.Margin) R.string.margin_wallet else R.string.main_wallet

@Composable
private fun TransferAssetForm(uiModel: TransferAssetUiModel, model: TransferAssetViewModel) {
    // Plain remember, so an open coin list closes again after a configuration change.
    var showCoins by remember { mutableStateOf(false) }
    // Accepts digits with at most one dot, for example "12.5", ".5" and "12.", but rejects "1.2.3"
    // or "1,5".
    val numberRegex = remember { Regex("^\\d*\\.?\\d*$") }
    // Each clickable below adds to its own copy of this modifier, so the shared base stays
    // click-free.
    val padding = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.pagePadding)
    Column(verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
        Row(padding, verticalAlignment = Alignment.CenterVertically) {
            // Both labels take weight 1f, so they split the row's remaining width evenly around
            // the swap button.
            Bit24ProText(text = stringResource(R.string.from) + ": " + stringResource(walletName(uiModel.fromWallet)), modifier = Modifier.weight(1f))
            Bit24ProNewIconButton(icon = R.drawable.transfer_toggle, onClick = { model.sendAction(TransferAssetUiAction.ChangeFromAndMain) })
            Bit24ProText(text = stringResource(R.string.to) + ": " + stringResource(walletName(uiModel.toWallet)), modifier = Modifier.weight(1f))
        }
        // With no selected coin the text is empty, but tapping it still toggles the list.
        Bit24ProText(
            text = uiModel.selectedCoin?.let { "(${it.symbol}) ${it.faName}" }.orEmpty(),
            modifier = padding.clickable { showCoins = !showCoins },
            style = currentTypography.title,
        )
        // A null coin list is treated as empty, so opening it shows nothing.
        if (showCoins) uiModel.transferableCoins.orEmpty().forEach { coin ->
            Bit24ProText(
                text = "(${coin.symbol}) ${coin.faName}",
                modifier = padding.clickable {
                    // The list closes before the selection is sent, so the choice redraws without
                    // the list.
                    showCoins = false
                    model.sendAction(TransferAssetUiAction.OnSelectedBaseCurrency(coin))
                },
            )
        }
        // The balance shown follows whichever wallet is the source, so the swap button also swaps
        // which asset is displayed.
        val balance = if (uiModel.fromWallet == WalletType.Margin) uiModel.marginAsset else uiModel.userAsset
        Bit24ProText(
            text = stringResource(R.string.available_balance) + ": " + balance.orPlaceholder("-") + " " + uiModel.selectedCoin?.symbol.orEmpty(),
            modifier = padding,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
        // The field shares transferButtonViewState with the button below it.
        Bit24ProNewTextField(
            modifier = padding,
            text = uiModel.amount,
            labelRes = R.string.amount,
            infoType = uiModel.amountInfoType,
            viewState = uiModel.transferButtonViewState,
            keyboardType = KeyboardType.Decimal,
            onValueChanged = remember(numberRegex, model) { val handler = TransferAssetInputHandler(numberRegex, model, 0); { value: String -> handler(value); Unit } },
        )
        // The slider shows only what the model publishes back, so a drag has no effect until the
        // model updates sliderValue.
        Bit24ProSlider(
            modifier = padding,
            value = uiModel.sliderValue,
            onValueChange = { model.sendAction(TransferAssetUiAction.OnSliderValueChanged(it)) },
        )
        Bit24ProNewButton(
            modifier = padding,
            size = ButtonSize.Medium,
            text = R.string.transfer,
            viewState = uiModel.transferButtonViewState,
            onClick = { model.sendAction(TransferAssetUiAction.OnTransferClicked) },
        )
        Spacer(Modifier.height(currentProDimensions.pagePadding))
    }
}
