/*
 * Declares one suspend call that fetches an asset's details by its String id, wrapped in
 * DataResult.
 */
package com.cytario.services.pro.assets.data.repository.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails

interface UserWalletRemoteDataSource {
    suspend fun getAssetDetails(assetId: String): DataResult<AssetDetails>
}
