/*
 * Fetches total assets from the data source's apiService, passing the refresh flag through
 * unchanged, and returns the raw ApiServiceJson with no error handling, so exceptions reach the
 * caller.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.asset.TotalAssetsJson
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets

internal suspend fun totalAssetsRequest(
    repository: UserWalletRemoteDataSourceImpl,
    refresh: Boolean,
): ApiServiceJson<TotalAssets, TotalAssetsJson> {
    return repository.apiService.fetchTotalAssets(refresh)
}
