/*
 * Shows a bottom sheet where the user picks a coin's network for a deposit or a withdrawal.
 * NetworkChooserSheet gets its view model from Hilt, collects its UI state and hands it to
 * CommonScreen, which feeds the possibly null model to the toolbar, content and dialog slots.
 * Every user action goes back through the view model's sendAction as a
 * NetworkChooserSheetUiAction. NetworkChooserContent lays out the coin header, the network list
 * from NetworkSelector and, for withdrawals, an internal transfer button. NetworkSelector keeps a
 * remembered copy of the network list, draws one clickable row per network, and falls back to an
 * empty view when there are none.
 */
package com.cytario.wallet.core.networkChooser

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.presentation.WalletAuthWarningDialog
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.wallet.core.networkChooser.component.InternalTransferLimitExceededDialog
import ir.myter.bit24.R

/**
 * The model defaults to the Hilt-scoped view model, so callers normally pass only a modifier.
 */
@Composable
internal fun NetworkChooserSheet(
    modifier: Modifier = Modifier,
    model: NetworkChooserSheetViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, and the State holder itself is passed on, so CommonScreen
    // reads the newest value on each recomposition.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // Each slot gets sheetModel, which can be null, hence the safe calls. The toolbar kind is
    // always "deposit" or "withdraw", chosen by the transaction side, and a missing Persian name
    // falls back to the symbol.
    CommonScreen(
        modifier = modifier,
        navController = LocalNavController.current,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = { sheetModel ->
            NetworkChooserToolbar(
                coinName = sheetModel?.faName ?: sheetModel?.symbol.orEmpty(),
                kind = if (sheetModel?.transactionSide is TransactionSide.Deposit) "deposit" else "withdraw",
                onBack = { model.sendAction(NetworkChooserSheetUiAction.NavigateBack) }
            )
        },
        content = { sheetModel ->
            NetworkChooserSheetContent(sheetModel, uiState, model)
        },
        // The daily limit's dialog, then the authorization warning, as the sheet's model holds them.
        bottomSheetContent = { sheetModel ->
            if (sheetModel?.internalTransferLimitExceeded == true) {
                // A null model or null flag counts as false, so no dialog shows. The dialog stays
                // while the flag is true, and dismissing only sends the action back to the model.
                InternalTransferLimitExceededDialog(
                    dailyLimit = sheetModel.dailyLimit,
                    onDismiss = { model.sendAction(NetworkChooserSheetUiAction.OnDismissInternalTransferLimitDialog) }
                )
            }
            sheetModel?.authWarning?.let { warning ->
                WalletAuthWarningDialog(
                    dialogType = warning.dialogType,
                    rejectMessage = "-",
                    onDismiss = { model.sendAction(NetworkChooserSheetUiAction.OnDismissAuthWarningDialogs) },
                    onAccept = NetworkChooserAuthCallback(model, 0),
                )
            }
        },
    )
}



/**
 * Draws nothing until the state holds a model. The whole UiState is kept because NetworkSelector
 * needs it.
 */
@Composable
internal fun NetworkChooserContent(
    sheetState: UiState<NetworkChooserSheetModel>,
    onEvent: (NetworkChooserSheetUiAction) -> Unit,
) {
    val uiState = sheetState.uiModel ?: return
    val onAction = onEvent

    // The transaction side picks the prompt text and decides whether the internal transfer button
    // appears.
    val che: TransactionSide = uiState.transactionSide

    // The scroll state is remembered, so the scroll position survives recomposition.
    // animateContentSize smooths height changes, such as the button appearing.
    val mod = Modifier
        .fillMaxWidth()
        .animateContentSize()
        .verticalScroll(rememberScrollState())

    Column(
        modifier = mod,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

        Bit24ProAsyncImage(
            modifier = Modifier.size(currentProDimensions.iconSize),
            model = uiState.appIcon,
            filterEnabled = true,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))

        // A null faName becomes an empty string, so the title then starts with a space before the
        // parenthesised symbol.
        Bit24ProText(
            text = "${uiState.faName.orEmpty()} ${stringResource(R.string.symbolInParantheses, uiState.symbol)}",
            style = currentTypography.title4,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.textSpacing))

        Bit24ProText(
            text = if (che is TransactionSide.Deposit) R.string.chooseWalletDepositNetwork else R.string.chooseYourWalletNetwork,
            style = currentTypography.body3,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))

        // The network rows come right after the prompt and before the optional internal transfer
        // button.
        NetworkSelector(sheetState, onAction)

        // A coin that moves between users is also sent to another user's wallet by mobile number.
        if (uiState.internalTransferEnabled && che is TransactionSide.Withdraw) {
            // The button's state comes from internalTransferViewState, and a click only sends
            // OnInternalTransferClicked to the model.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
                text = R.string.internal_transfer,
                type = ButtonType.Outline(Bit24Theme.currentColorSystem.background, Bit24Theme.currentColorSystem.outlineTertiary),
                viewState = uiState.internalTransferViewState,
            ) { onAction(NetworkChooserSheetUiAction.OnInternalTransferClicked) }
        }

        //Add bottom padding for scroll on this screen bottom sheet
        Spacer(Modifier.padding(bottom = currentProDimensions.bottomSpacing))
    }
}

/**
 * Builds the title from a plain kind string rather than the transaction side.
 */
@Composable
private fun NetworkChooserToolbar(
    coinName: String,
    kind: String,
    onBack: () -> Unit,
) {
    // Only the exact strings "deposit" and "withdraw" match. Any other value shows the bare coin
    // name.
    val title = when (kind) {
        "deposit" -> {
            stringResource(
                R.string.deposit_,
                coinName
            )
        }
        "withdraw" -> {
            stringResource(R.string.withdraw_, coinName)
        }
        else -> {
            coinName
        }
    }
    // The start icon runs onBack, which in this sheet sends NavigateBack.
    Bit24ProToolbar(
        title = title,
        onStartClick = onBack
    )
}
@Composable
private fun NetworkSelector(
    state: UiState<NetworkChooserSheetModel>,
    onAction: (NetworkChooserSheetUiAction) -> Unit,
) {
    // With no model there are no rows and no empty view, so nothing is drawn.
    val uiState = state.uiModel ?: return

    val networks = uiState.networks
    // Since uiState is state.uiModel, this reads the same networks value as networks.
    val commonNetwork = state.uiModel?.networks
    val deposit = uiState.transactionSide is TransactionSide.Deposit

    // Keyed on the network model so the list is rebuilt only when the networks change
    val filteredNetworks = remember(networks) {
        // Keyed on networks, so a change to any other field of the model keeps the current list. A
        // null network model gives a null list.
        mutableStateOf(
            networks?.networks?.toMutableList()
        )
    }

    // The target is the whole state, so any change to it triggers the content transition. The
    // lambda ignores its argument and reads the values above.
    AnimatedContent(
        targetState = state,
        label = "networkSelector:AnimatedContent"
    ) { _ ->

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A null list draws no rows. A pick goes back to the screen that opened the sheet, with
            // the network's fee and least withdrawal (or least deposit) shown on its row.
            filteredNetworks.value?.forEach { item ->
                ClickableItem(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.textSpacing),
                    border = BorderStroke(currentProDimensions.borderWidth, Bit24Theme.currentColorSystem.outlineTertiary),
                    onItemClicked = { onAction(NetworkChooserSheetUiAction.OnNetworkSelected(networks, item)) },
                ) {
                    Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.itemSpacing)) {
                        // Missing parts become empty, so a network named "Tron" with no layer
                        // reads "Tron ()".
                        Bit24ProText(text = "${item.networkName.orEmpty()} (${item.networkLayer.orEmpty()})", style = currentTypography.body2)
                        // Deposits show only the least deposit. Withdrawals show the fee, then the
                        // least withdrawal; for example fee "1", least "10" and symbol "USDT" give
                        // "1 USDT · 10 USDT".
                        Bit24ProText(
                            text = if (deposit) "${item.minDeposit.orEmpty()} ${uiState.symbol}"
                            else "${item.fee.orEmpty()} ${uiState.symbol} · ${item.minWithdraw.orEmpty()} ${uiState.symbol}",
                            style = currentTypography.caption,
                            color = Bit24Theme.currentColorSystem.textSecondary,
                        )
                    }
                }
            }

            // Both checks read the same network list, so the empty view shows when that list is
            // null or holds no items.
            if (filteredNetworks.value.isNullOrEmpty() && commonNetwork?.networks.isNullOrEmpty()) {
                Bit24ProEmptyView(
                    modifier = Modifier
                        .padding(
                            top = currentProDimensions.sectionSpacing,
                            bottom = currentProDimensions.sectionSpacing
                        )
                )
            }
        }
    }
}
