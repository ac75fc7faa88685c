/*
 * Shows the margin wallet tab as a refreshable list: one item of totals and profit-or-loss figures
 * first, then a card for each margin asset, plus a bottom sheet for moving a coin out of the
 * margin wallet. User gestures become MarginWalletUiAction values sent to the view model.
 * CommonScreen consumes the view model's uiState and its one-off event flow. Sheet expansion and
 * collapse run in a coroutine scope tied to the composition. A network picked on the network
 * chooser route returns through the result recipient and is forwarded to the model.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.multi_wallet.presentation.tabs.component.WalletTotalColumn
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginAssetCard
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginAssetRow
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginWalletProfitOrLossSection
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import ir.myter.bit24.R
import androidx.compose.runtime.key
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetSheet
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.dokar.sheets.BottomSheet

@Composable
fun MarginWalletTab(
    resultRecipientNetworkChooser: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    model: MarginWalletTabViewModel = hiltViewModel(),
) {
    // Sheet expand and collapse are suspend calls, so the click lambdas launch them in this scope.
    // The scope is cancelled when the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val assetsSheetState = rememberBottomSheetState()
    // Drives the transfer sheet. Both the total section's transfer button and every card's
    // transfer button expand this same state.
    val positionsSheetState = rememberBottomSheetState()

    // Only a NavResult.Value with a non-null value is forwarded as OnSelectedNetwork. Any other
    // NavResult, or a null value, sends no action.
    resultRecipientNetworkChooser.observeResult { navResult ->
        (navResult as? NavResult.Value)?.value?.let { model.sendAction(MarginWalletUiAction.OnSelectedNetwork(it.networks, it.selectedNetwork)) }
    }

    // Back presses go to the model as an action instead of being handled here, so the model
    // decides what back does on this tab.
    BackHandler { model.sendAction(MarginWalletUiAction.OnBackInvoked) }

    val navController = LocalNavController.current
    // The state is collected only while the lifecycle is at least STARTED. Updates are paused in
    // the background.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // The tab's body (its compiled form, the content, positions and assets sheets, is lost): the
    // margin wallet's totals with the history and transfer buttons, then a card a coin held.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(MarginWalletUiAction.OnRefresh) },
        listContent = { uiModel, _ ->
            if (uiModel != null) {
                // The totals item sits above the cards and is shown only when uiModel is non-null.
                item {
                    MarginWalletTotalSection(
                        uiModel,
                        onHistoryClicked = { model.sendAction(MarginWalletUiAction.OnHistoryClicked) },
                        onTransferClicked = { coroutineScope.launch { positionsSheetState.expand() } },
                    )
                }
                // Cards are addressed by position. With three assets, indices 0, 1 and 2 read
                // marginAssets[0] to marginAssets[2], and no stable keys are given.
                items(uiModel.marginAssets.size) { index ->
                    val asset = uiModel.marginAssets[index]
                    // Transfer sends the chosen asset to the model before expanding the sheet.
                    // This lets the sheet's key pick up selectedAssetToTransfer once the state
                    // reflects it.
                    MarginAssetCard(
                        assetDetails = asset,
                        isVisible = uiModel.showAssets,
                        onTransferClicked = {
                            model.sendAction(MarginWalletUiAction.OnTransferAssetClicked(asset))
                            coroutineScope.launch { positionsSheetState.expand() }
                        },
                        onTradeClicked = { model.sendAction(MarginWalletUiAction.OnTradeAssetClicked(asset)) },
                    )
                }
            }
        },
        bottomSheetContent = { uiModel ->
            // The transfer between the margin and the main wallet, from the margin wallet, for the
            // coin picked on a card (a new pick composes the sheet anew, so its defaults follow it).
            BottomSheet(state = positionsSheetState) {
                // The total section's transfer button does not change the selection. The sheet
                // therefore opens with the last coin picked on a card, or a null coin if none was
                // picked.
                key(uiModel?.selectedAssetToTransfer) {
                    TransferAssetSheet(
                        fromWallet = WalletType.Margin,
                        coin = uiModel?.selectedAssetToTransfer?.coin,
                        onTransferSucceeded = {},
                        onDismiss = { coroutineScope.launch { positionsSheetState.collapse() } },
                    )
                }
            }
        },
    )
}

/**
 * The margin wallet's total in Toman and in USDT ("***" while balances are hidden, "-" until the
 * totals arrive, "..." while they are fetched), its loans, then its profit-or-loss section: the
 * trade bonus left, the available and locked values, the realised profit or loss, and the history
 * and transfer buttons.
 */
@Composable
private fun MarginWalletTotalSection(uiModel: MarginWalletUiModel, onHistoryClicked: () -> Unit, onTransferClicked: () -> Unit) {
    val holder = uiModel.walletDataHolder
    // Null when marginTotal is missing. Every read below uses safe calls, so absent totals turn
    // into fallbacks instead of failing.
    val total = holder.marginTotal?.total
    // The loading flag is true only while the state equals WalletDataState.Loading. Any other
    // state counts as not loading.
    WalletTotalColumn(
        R.string.totalAssetsValue, holder.state == WalletDataState.Loading, uiModel.showAssets,
        total?.totalInIrt, total?.totalInUsdt,
    ) { shown ->
        MarginAssetRow(Modifier, shown(holder.marginTotal?.totalLoansInIrt, "IRT"), stringResource(R.string.margin_active_loans))
        // A missing bonus falls back to "0", not "-". An absent bonus therefore reads as zero,
        // while the other missing figures read as "-".
        val bonus = holder.marginTotal?.totalMarginBonus
        // All remaining figures use orPlaceholder("-"). For example, a null lockedInIrt is shown
        // as "-".
        MarginWalletProfitOrLossSection(
            walletDataState = holder.state,
            isBalanceVisible = uiModel.showAssets,
            selectedAssetBase = uiModel.selectedAssetBase,
            availableTradeBonusIRTAsset = bonus?.totalMarginBonusAvailableValueInIrt ?: "0",
            availableTradeBonusUSDTAsset = bonus?.totalMarginBonusAvailableValueInUsdt ?: "0",
            availableIRTAsset = total?.availableInIrt.orPlaceholder("-"),
            availableUSDTAsset = total?.availableInUsdt.orPlaceholder("-"),
            realizedPnlInIrt = holder.marginTotal?.realizedPnlInIrt.orPlaceholder("-"),
            realizedPnlInUsdt = holder.marginTotal?.realizedPnlInUsdt.orPlaceholder("-"),
            lockedInIRT = total?.lockedInIrt.orPlaceholder("-"),
            lockedInUSDT = total?.lockedInUsdt.orPlaceholder("-"),
            onTransferClicked = onTransferClicked,
            onHistoryClicked = onHistoryClicked,
        )
    }
}
