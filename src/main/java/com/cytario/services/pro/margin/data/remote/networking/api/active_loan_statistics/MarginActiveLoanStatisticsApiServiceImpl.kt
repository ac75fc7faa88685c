/*
 * Fetches active margin loan statistics with a Ktor HttpClient GET against one fixed URL. It reads
 * the response body into an ApiServiceJson that pairs the domain type with its JSON type.
 */
package com.cytario.services.pro.margin.data.remote.networking.api.active_loan_statistics

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.margin.data.remote.networking.model.MarginActiveLoanStatisticsJson
import com.cytario.services.pro.margin.domain.entity.MarginActiveLoanStatistics
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

class MarginActiveLoanStatisticsApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient
) : MarginActiveLoanStatisticsApiService {

    /**
     * Callers must hold the concrete class, because the interface declares no such method; body()
     * takes its target type from this declared return type.
     */
    suspend fun getActiveLoanStatistics(
    ): ApiServiceJson<MarginActiveLoanStatistics, MarginActiveLoanStatisticsJson> {
        return httpClient.get(ENDPOINT).body()
    }

    companion object {
        /**
         * Absolute URL used as-is on every call; the method takes no parameters, so no query
         * string is ever added.
         */
        private const val ENDPOINT = "https://api.service.example/api/v3/margin/active-margin-loan-statistics"
    }
}
