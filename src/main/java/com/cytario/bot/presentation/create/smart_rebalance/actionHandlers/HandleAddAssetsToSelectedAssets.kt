/*
 * Takes the assets staged in addedAssets as the selected assets once there are 2 to 10 of them,
 * closes the assets sheet and clears both count errors. It then totals their investment values and
 * sends follow-up actions to toggle currency and fetch the minimum amount. It reads the model from
 * uiState and writes a new one through setState. With fewer than 2 assets it only raises the
 * need-to-select error, and with more than 10 it changes nothing.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import java.math.BigDecimal
import kotlinx.coroutines.launch

fun CreateSmartReBalanceViewModel.handleAddAssetsToSelectedAssets() {
    viewModelScope.launch {
        (uiState.value.uiModel as CreateSmartReBalanceUiModel?)?.let { currentUiModel ->
            if (currentUiModel.addedAssets.size in 2..10) {
                // Copies the staged entries into a new list, so later additions or removals in
                // addedAssets do not change selectedAssets.
                val updatedAssetList = SnapshotStateList<SmartRebalanceUserAsset>()
                updatedAssetList.addAll(currentUiModel.addedAssets)
                val updatedUiModel =
                    currentUiModel.copy(
                        selectedAssets = updatedAssetList,
                        assetsShowNeedToSelectCurrencyError = false,
                        maximumSelectedAssetsError = false,
                        showAssetsBottomSheet = false,
                    )
                // Sums customInvestmentValue over the selected assets, for example 100 + 250.5 =
                // 350.5. toPlainString keeps the stored text free of exponent notation.
                val newInvestmentAndAmountLimits =
                    currentUiModel.investmentAndAmountLimits.copy(
                        allAssetsInvestmentValue =
                        updatedUiModel.selectedAssets.fold(BigDecimal.ZERO) { acc, product ->
                            acc + product.customInvestmentValue
                        }.toPlainString(),
                    )
                val newUiModel =
                    updatedUiModel.copy(
                        investmentAndAmountLimits = newInvestmentAndAmountLimits,
                    )
                // The state is published before the actions are sent. These sends are not joined,
                // so nothing here waits for one action to finish before the next starts.
                setState(StickyState.Success(newUiModel))

                //toggle currency
                sendAction(CreateSmartReBalanceUiAction.ToggleSelectCurrency)
                sendAction(CreateSmartReBalanceUiAction.GetMinAmount())
            } else if (currentUiModel.addedAssets.size < 2) {
                setState(
                    StickyState.Success(
                        currentUiModel.copy(
                            assetsShowNeedToSelectCurrencyError = true,
                            maximumSelectedAssetsError = false,
                        )
                    )
                )
            }
        }
    }
}
