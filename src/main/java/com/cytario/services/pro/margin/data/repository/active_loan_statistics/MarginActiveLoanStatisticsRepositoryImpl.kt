/*
 * Exposes margin active loan statistics by forwarding one suspend call to an injected remote data
 * source, with no caching or mapping.
 */
package com.cytario.services.pro.margin.data.repository.active_loan_statistics

import com.cytario.services.pro.margin.data.remote.networking.source.active_loan_statistics.MarginActiveLoanStatisticsRemoteDataSourceImpl
import com.cytario.services.pro.margin.domain.repository.active_loan_statistics.MarginActiveLoanStatisticsRepository
import javax.inject.Inject

class MarginActiveLoanStatisticsRepositoryImpl @Inject constructor(
    private val remoteDataSource: MarginActiveLoanStatisticsRemoteDataSourceImpl,
) : MarginActiveLoanStatisticsRepository {

    /**
     * The return type is inferred from the data source call, so changing that call's type changes
     * this method's type too.
     */
    suspend fun getActiveLoanStatistics() = remoteDataSource.getActiveLoanStatistics()
}
