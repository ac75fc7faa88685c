/*
 * Exposes a paged asset search as a Flow of DataResult by passing a remote data source call to
 * getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.walletOverview

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.WalletOverviewRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetWalletOverviewAssetsUseCase @Inject constructor(
    private val repository: WalletOverviewRepositoryImpl
) {
    operator fun invoke(forceRefresh: Boolean,
                  name: String?,
                  page: Int,
                  limit: Int
    ): Flow<DataResult<Pagination<Asset>>> = getDataResultFlow {
            // Goes straight to the repository's remoteDataSource instead of a repository method,
            // and passes all four arguments through unchanged, including a null name.
            repository.remoteDataSource.getAssets(forceRefresh, name, page, limit)
    }
}
