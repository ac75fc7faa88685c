package com.cytario.services.pro.user.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.user.data.remote.networking.api.UserApiServiceImpl
import com.cytario.services.pro.user.data.repository.source.UserRemoteDataSource
import com.cytario.services.pro.user.domain.entity.MarginPrerequisitesRequest
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UserRemoteDataSourceImpl @Inject constructor(
    private val userApiService: UserApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : UserRemoteDataSource {

    suspend fun getUserConfig(): DataResult<ProUserInfoResponse> =
        getApiDataResult { userApiService.getUserConfig() }

    suspend fun setPrerequisites(body: MarginPrerequisitesRequest): DataResult<EmptyResponseDomainModel> =
        getApiDataResult { userApiService.setMarginPrerequisites(body) }

    private suspend fun <T> getApiDataResult(
        api: suspend () -> ApiServiceJson<T, *>
    ) = withContext(Dispatchers.IO) {
        try {
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            ApiResult.ApiSuccess(api().data, null)
        } catch (t: Throwable) {
            handleApiException(t, networkConnectionUtil) {
                try {
                    val errorJson = (t as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    val statusCode = errorJson.statusCode
                    val error = errorJson.error
                    val errors = error?.details
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
                        ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                    // A 400 carrying field errors is reported as a validation error
                    val code = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }
}
