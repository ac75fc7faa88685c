/*
 * Wraps one asset transfer as a parameterless suspend function. When invoked, it sends the stored
 * TransferAssetRequest through the data source's apiService and returns the typed ApiServiceJson
 * response, so a fetcher such as TransferAssetFetch can run it.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.domain.entity.asset.TransferAssetRequest

class TransferAssetCall(
    private val dataSource: MarginWalletRemoteDataSourceImpl,
    private val request: TransferAssetRequest
) : suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {

    override suspend fun invoke(): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> =
        dataSource.apiService.transferAsset(request)

}
