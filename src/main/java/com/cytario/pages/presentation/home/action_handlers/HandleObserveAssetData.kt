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

/**
 * Keeps the home UI model in step with the asset service for as long as the view model's scope
 * lives.
 */
internal fun HomeViewModel.handleObserveAssetData(assetServiceManager: AssetServiceManager){
    assetServiceManager.stateFlow
        .map { it.walletDataHolder }
        .onEach { walletData ->
            val total = ConversionUtil.parseBigDecimal(walletData.total?.amount, 7, false)
            // Login state is inferred from the wallet: only a total above zero counts as logged
            // in, so a missing or zero total shows the logged-out view.
            updateUiModel { copy(isLogin = total.isGreaterThan(BigDecimal.ZERO), walletData = walletData) }
        }.launchIn(viewModelScope)
}
