/*
 * Starts the asset service in the view model's scope, but only for a logged-in user. The login
 * check runs inside the launched coroutine, not when this function is called.
 */
package com.cytario.pages.presentation.home.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import kotlinx.coroutines.launch

internal fun HomeViewModel.handleGetOverallAssetData(
    userUtil: UserUtil,
    assetServiceManager: AssetServiceManager,
) {
    viewModelScope.launch {
        if (userUtil.isLoggedIn()) {
            assetServiceManager.startService()
        }
    }
}
