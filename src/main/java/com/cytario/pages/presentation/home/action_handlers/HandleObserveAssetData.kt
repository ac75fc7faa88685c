/*
 * Keeps the home UI model in step with the asset service. Each emitted state's overall wallet data
 * is stored in the UI model, along with whether its IRT total, parsed as a BigDecimal, is above
 * zero.
 */
package com.cytario.pages.presentation.home.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun HomeViewModel.handleObserveAssetData(assetServiceManager: AssetServiceManager){
    // Collects in viewModelScope, so updates stop when the view model is cleared.
    assetServiceManager.stateFlow
        .map { it.overallWalletData }
        .onEach { walletData ->
            val total = ConversionUtil.parseBigDecimal(walletData.total?.totalInIrt, 7, false)
            // Only a total above zero counts as a balance, so a missing or zero total shows 0,000.
            setUiModel { copy(hasBalance = total.isGreaterThan(BigDecimal.ZERO), walletDataHolder = walletData) }
        }.launchIn(viewModelScope)
}
