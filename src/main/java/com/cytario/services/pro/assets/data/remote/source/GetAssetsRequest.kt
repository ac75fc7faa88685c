/*
 * Holds the arguments of one fetchAssets call and replays them through a suspending invoke that
 * takes no parameters. The return type of invoke matches the api parameter of
 * GetAssetsApiDataResult.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.AssetJson
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

class GetAssetsRequest(
    private val repository: UserWalletRemoteDataSourceImpl,
    private val flag: Boolean,
    private val filter: String?,
    private val page: Int?,
    private val pageSize: Int
) {
    /**
     * Every invocation sends a new fetchAssets call with the arguments stored at construction.
     */
    suspend operator fun invoke(): ApiServiceJson<Pagination<Asset>, PaginationJson<Asset, AssetJson>> {
        return repository.apiService.fetchAssets(
            flag = flag,
            filter = filter,
            page = page,
            pageSize = pageSize
        )
    }
}
