/*
 * Wraps one remote lookup of commission details for a margin order id in getDataResultFlow, so
 * callers get a Flow of DataResult instead of calling the data source directly.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetPositionCommissionsDetailUseCase @Inject constructor(private val repository: MarginWalletRepositoryImpl) {
    operator fun invoke(marginOrderId: String): Flow<DataResult<CommissionDetails>> =
        getDataResultFlow {
            // The id is passed through unchanged, and an empty string reaches the data source as
            // is.
            repository.remoteDataSource.getCommissionDetail(marginOrderId)
        }
}
