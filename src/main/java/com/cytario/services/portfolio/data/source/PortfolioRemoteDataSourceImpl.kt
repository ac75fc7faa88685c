/*
 * Fetches a portfolio by optional id, a user's wallet assets and the current user's portfolio from
 * the remote API, and turns each outcome into a DataResult. The three calls follow the same path
 * on the IO dispatcher: check connectivity, call the service, and wrap the response's data in
 * ApiResult.ApiSuccess. Any throwable goes to handleApiException, which receives a lambda calling
 * parseApiError to read the error body. The resulting ApiResult is then converted with
 * toDataResult.
 */
package com.cytario.services.portfolio.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.portfolio.data.remote.networking.api.PortfolioApiServiceImpl
import com.cytario.services.portfolio.domain.entity.PortfolioData
import com.cytario.services.portfolio.domain.entity.UserPortfolio
import com.cytario.services.portfolio.domain.entity.WalletAsset
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PortfolioRemoteDataSourceImpl @Inject constructor(
    private val portfolioApiService: PortfolioApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : PortfolioRemoteDataSource {

    override suspend fun getPortfolioData(id: String?): DataResult<PortfolioData> =
        withContext(Dispatchers.IO) {
            val result = try {
                // Throwing here sends the offline case through the same catch and
                // handleApiException path as a failed request, rather than returning early.
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                with(portfolioApiService.getPortfolioData(id)) {
                    // Only the response's data field is kept, and null is passed as the second
                    // argument.
                    ApiResult.ApiSuccess(this.data, null)
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) { parseApiError(e) }
            }
            return@withContext result.toDataResult()
        }

    override suspend fun getUserAssets(id: String): DataResult<Pagination<WalletAsset>> =
        withContext(Dispatchers.IO) {
            val result = try {
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                with(portfolioApiService.getUserAssets(id)) {
                    ApiResult.ApiSuccess(this.data, null)
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) { parseApiError(e) }
            }
            return@withContext result.toDataResult()
        }

    override suspend fun getUserPortfolio(): DataResult<UserPortfolio> =
        withContext(Dispatchers.IO) {
            val result = try {
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                with(portfolioApiService.getUserPortfolio()) {
                    ApiResult.ApiSuccess(this.data, null)
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) { parseApiError(e) }
            }
            return@withContext result.toDataResult()
        }

    // Reads the error body of a failed response; a 400 carrying field errors is reported as 422.
    private suspend fun parseApiError(throwable: Throwable): ApiResult =
        try {
            // For a throwable that is not a ResponseException, the cast throws and the catch below
            // returns ApiUnknownError.
            val body = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
            val code = body.statusCode
            val error = body.error
            // An empty list becomes null. Otherwise errors are grouped by reason, with a null
            // reason counted as empty. For example, reasons email, email and name give two
            // Bit24Errors: email with both messages, and name with one.
            val errors = error?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason.orEmpty() }
                ?.map { (key, values) -> Bit24Error(key, values.map { it.message ?: "" }) }
            // A null status code becomes -1. A 400 becomes 422 only when grouped errors exist, so
            // a 400 with no errors stays 400.
            ApiResult.ApiError(
                if (code == 400 && !errors.isNullOrEmpty()) 422 else code ?: -1,
                error?.message ?: "",
                error?.code,
                errors
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
}
