package com.cytario.services.pro.assets.domain.assetServiceManager

import kotlinx.coroutines.flow.StateFlow

interface AssetServiceManager {
    suspend fun startService()
    suspend fun stopService()
    suspend fun initialize()
    /**
     * Star projection lets callers read the state but not know its type without casting.
     */
    fun getStateFlow(): StateFlow<*>

    suspend fun refresh()
}
