/*
 * Defines the contract for fetching margin active loan statistics as one suspend call that returns
 * a DataResult.
 */
package com.cytario.services.pro.margin.data.source.active_loan_statistics

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.margin.domain.entity.MarginActiveLoanStatistics

interface MarginActiveLoanStatisticsRemoteDataSource {
    suspend fun getActiveLoanStatistics(): DataResult<MarginActiveLoanStatistics>
}
