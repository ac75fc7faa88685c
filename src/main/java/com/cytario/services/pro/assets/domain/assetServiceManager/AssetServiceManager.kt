package com.cytario.services.pro.assets.domain.assetServiceManager

import com.cytario.services.pro.assets.domain.entity.assetDataStore.AssetData
import kotlinx.coroutines.flow.StateFlow

interface AssetServiceManager {
    suspend fun startService()
    suspend fun stopService()
    suspend fun initialize()
    /**
     * The stored snapshots of all wallets, as the store last wrote them.
     */
    val stateFlow: StateFlow<AssetData>

    suspend fun refresh()
}
