package com.cytario.multi_wallet.presentation.tabs.bots

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.WalletType
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.bots.component.HistoryAndMyBotsButtonRow
import com.cytario.multi_wallet.presentation.tabs.bots.component.StrategiesSection
import com.cytario.multi_wallet.presentation.tabs.component.WalletTotalColumn
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheet
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.launch

@Composable
internal fun BotsWalletTab(
    navController: NavHostController, model: BotsWalletTabViewModel = hiltViewModel()
) {
    // System back is routed to the model, which goes back to the home tab.
    BackHandler { model.sendAction(BotsWalletUiAction.OnBackInvoked) }
    // Collection follows the lifecycle, so state updates stop while the screen is not visible.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // The "my assets" sheet: all the coins the bots hold, opened by the others entry.
    val myAssetsSheetState = rememberBottomSheetState()
    // The tab's body (its compiled content and sheet, and the sections it drew, are of another
    // kit): the bots' wallet total with the history and my bots buttons, then a row a coin the
    // bots hold with its share.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(BotsWalletUiAction.OnRefresh) },
        listContent = { uiModel, _ ->
            if (uiModel != null) {
                item {
                    BotsWalletTotalSection(
                        uiModel,
                        onHistoryClicked = { model.sendAction(BotsWalletUiAction.OnHistoryClicked) },
                        onMyBotsClicked = { model.sendAction(BotsWalletUiAction.OnMyBotsClicked) },
                    )
                }
                items(uiModel.assetScattering.size) { index ->
                    BotsWalletCoinRow(uiModel.assetScattering[index], uiModel.showAssets)
                }
                // Past the first five coins, the others entry stands for the rest.
                if (uiModel.otherAssetsData != null) item {
                    Bit24ProText(
                        modifier = Modifier.fillMaxWidth().clickable { scope.launch { myAssetsSheetState.expand() } }
                            .padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
                        text = R.string.other,
                    )
                }
                // The strategies: a type's create opens the bots hub on that type's form.
                item { StrategiesSection { model.sendAction(BotsWalletUiAction.OnCreateBotClicked(it)) } }
            }
        },
        bottomSheetContent = {
            BottomSheet(state = myAssetsSheetState) {
                MyAssetsSheet(WalletType.TradingBots, onDismissSheet = { scope.launch { myAssetsSheetState.collapse() } })
            }
        },
    )
}

/**
 * The value locked in the bots in Toman and in USDT ("***" while balances are hidden, "-" until the
 * totals arrive, "..." while they are fetched), the bots' wallet warning, then the history and my
 * bots buttons.
 */
@Composable
private fun BotsWalletTotalSection(uiModel: BotsWalletUiModel, onHistoryClicked: () -> Unit, onMyBotsClicked: () -> Unit) {
    val holder = uiModel.walletDataHolder
    WalletTotalColumn(
        R.string.total_locked_asset_value, holder.state == WalletDataState.Loading, uiModel.showAssets,
        holder.total?.totalInIrt, holder.total?.totalInUsdt,
    ) {
        Bit24ProText(text = R.string.bots_wallet_warning, style = currentTypography.caption)
        HistoryAndMyBotsButtonRow(onHistoryClicked = onHistoryClicked, onMyBotsClicked = onMyBotsClicked)
    }
}

/** A coin the bots hold: its symbol and share, its amount and its value in Toman. */
@Composable
private fun BotsWalletCoinRow(asset: AssetScattering, showAssets: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Bit24ProText(text = if (showAssets) asset.value + " (" + asset.totalInIrt + " IRT)" else "***")
        Bit24ProText(text = asset.coin?.symbol.orPlaceholder("-") + " " + asset.percentage + "%")
    }
}
