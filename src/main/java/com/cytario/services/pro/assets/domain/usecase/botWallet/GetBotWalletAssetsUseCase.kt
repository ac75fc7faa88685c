/*
 * Wraps a paged, optionally filtered bot wallet asset request in getDataResultFlow, giving a Flow
 * of DataResult holding a Pagination of Asset.
 */
package com.cytario.services.pro.assets.domain.usecase.botWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.BotWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBotWalletAssetsUseCase @Inject constructor(private val repository: BotWalletRepositoryImpl){
    operator fun invoke(page: Int, query: String?): Flow<DataResult<Pagination<Asset>>> = getDataResultFlow {
        // Page and query are passed unchanged, so a null query reaches the remote data source as
        // null.
        repository.remoteDataSource.getAssets(page, query)
    }
}
