/*
 * Fetches active-loan statistics on the IO dispatcher and converts the outcome into a DataResult.
 * An offline device fails fast before any request is made. A thrown error goes to
 * handleApiException, and its lambda reads the error body into an ApiError that carries per-field
 * details.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.active_loan_statistics

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.margin.data.remote.networking.api.active_loan_statistics.MarginActiveLoanStatisticsApiServiceImpl
import com.cytario.services.pro.margin.data.source.active_loan_statistics.MarginActiveLoanStatisticsRemoteDataSource
import com.cytario.services.pro.margin.domain.entity.MarginActiveLoanStatistics
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MarginActiveLoanStatisticsRemoteDataSourceImpl @Inject constructor(
    private val marginActiveLoanStatisticsApiService: MarginActiveLoanStatisticsApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : MarginActiveLoanStatisticsRemoteDataSource {
    override suspend fun getActiveLoanStatistics(): DataResult<MarginActiveLoanStatistics> = withContext(Dispatchers.IO){
        try {
            // Throwing inside the try sends the offline case through the same catch and
            // handleApiException path as a failed request.
            if (!networkConnectionUtil.isConnected()){
                throw NetworkConnectionException()
            }
            val json = marginActiveLoanStatisticsApiService.getActiveLoanStatistics()
            ApiResult.ApiSuccess(json.data, null)
        } catch (t: Throwable){
            handleApiException(t, networkConnectionUtil) {
                try {
                    // The cast fails if t is not a ResponseException, and reading the body can
                    // fail too. Either failure lands in the inner catch and yields
                    // ApiUnknownError.
                    val errorJson = (t as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    val statusCode = errorJson.statusCode
                    val error = errorJson.error
                    // Group error details by field into one error per field
                    val errors = error?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                    // A 400 carrying field errors is reported as a validation error
                    val code = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1
                    // For example, a statusCode of 400 with two details whose reason is "email"
                    // gives code 422 and one Bit24Error for "email" holding both messages. A null
                    // statusCode with no details gives -1.
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }
}
