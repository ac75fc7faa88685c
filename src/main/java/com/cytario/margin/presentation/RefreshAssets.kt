package com.cytario.margin.presentation

// ---------------------------------------------------------------------------
// INTERACT
// ---------------------------------------------------------------------------
internal suspend fun MarginTradeViewModel.refreshAssets() =
    assetServiceManager.refresh()
