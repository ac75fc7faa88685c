package com.cytario.wallet.core.networkChooser

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R

/**
 * The network chooser: the coin's networks, each with its fee and least withdrawal, and for a coin
 * that moves between users the internal transfer. A pick goes back to the screen that opened it.
 */
@Composable
internal fun NetworkChooserSheetScreen(
    navController: NavHostController,
    viewModel: NetworkChooserSheetViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { Bit24ProToolbar(titleResId = R.string.chooseNetwork) },
    ) { model ->
        NetworkChooserSheetContent(model = model, stickyState = state, viewModel = viewModel)
    }
}

@Composable
internal fun NetworkChooserContent(
    sheetState: UiState<NetworkChooserSheetModel>,
    onEvent: (NetworkChooserSheetUiAction) -> Unit,
) {
    val model = sheetState.uiModel ?: return
    Column(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        Bit24ProText(text = "${model.faName.orEmpty()} (${model.symbol})", style = currentTypography.title4)
        Bit24ProText(
            text = if (model.transactionSide is TransactionSide.Deposit) R.string.chooseWalletDepositNetwork else R.string.chooseYourWalletNetwork,
            style = currentTypography.body3,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
        model.networks?.networks.orEmpty().forEach { network ->
            ClickableItem(
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(currentProDimensions.borderWidth, Bit24Theme.currentColorSystem.outlineTertiary),
                onItemClicked = { onEvent(NetworkChooserSheetUiAction.OnNetworkSelected(model.networks, network)) },
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.itemSpacing)) {
                    Bit24ProText(text = "${network.networkName.orEmpty()} (${network.networkLayer.orEmpty()})", style = currentTypography.body2)
                    Bit24ProText(
                        text = if (model.transactionSide is TransactionSide.Deposit) "${network.minDeposit.orEmpty()} ${model.symbol}"
                        else "${network.fee.orEmpty()} ${model.symbol} · ${network.minWithdraw.orEmpty()} ${model.symbol}",
                        style = currentTypography.caption,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                    )
                }
            }
        }
        // A coin that moves between users is also sent to another user's wallet by mobile number.
        if (model.internalTransferEnabled && model.transactionSide is TransactionSide.Withdraw) {
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.internal_transfer,
                type = ButtonType.Outline(Bit24Theme.currentColorSystem.background, Bit24Theme.currentColorSystem.outlineTertiary),
                viewState = model.internalTransferViewState,
            ) { onEvent(NetworkChooserSheetUiAction.OnInternalTransferClicked) }
        }
    }
}
