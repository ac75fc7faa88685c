/*
 * Fetches active loan statistics and returns them as a flow of DataResult. The repository call is
 * passed as a lambda to getDataResultFlow, which builds the returned flow.
 */
package com.cytario.services.pro.margin.domain.usecase.active_loan_statistics

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.margin.data.repository.active_loan_statistics.MarginActiveLoanStatisticsRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.MarginActiveLoanStatistics
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Injects the concrete repository class from the data layer, not the empty domain interface.
 */
class GetMarginActiveLoanStatisticsUseCase @Inject constructor(
    private val marginActiveLoanStatisticsRepository: MarginActiveLoanStatisticsRepositoryImpl
) {
    operator fun invoke(): Flow<DataResult<MarginActiveLoanStatistics>> {
        return getDataResultFlow {
            // The repository's result becomes the payload of the DataResult flow.
            marginActiveLoanStatisticsRepository.getActiveLoanStatistics()
        }
    }
}
