package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.domain.entity.EditBasicInfoResult
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.services.sso.users.domain.entity.UpdateBasicInformation
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class SSORemoteDataSourceImpl(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val ssoApiService: SSOApiServiceImpl
) {

    suspend fun disableEmailVerify(request: TwoFaSmsVerifyRequest): DataResult<Nothing> =
        getApiDataResult {
            ssoApiService.disableEmailVerify(request)
        }

    suspend fun editBasicInformation(
        information: UpdateBasicInformation,
        value: String
    ): DataResult<EditBasicInfoResult> =
        getApiDataResult {
            ssoApiService.editBasicInformation(information, value)
        }


    private suspend inline fun <T> getApiDataResult(
        crossinline api: suspend () -> ApiServiceJson<T, *>
    ): DataResult<T> =
        try {
            // Connectivity is checked before the request, so an offline device never reaches the
            // server, and the exception goes through the same catch and handleApiException path as
            // any other failure.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            // Only the envelope's data is kept; the other fields of a successful response are
            // dropped.
            val body = api().data
            ApiResult.ApiSuccess(body, null)
        } catch (t: Throwable) {
            t.handleApiException(networkConnectionUtil) {
                try {
                    // The cast throws if the failure is not a ResponseException; that case and any
                    // unreadable error body are caught below and become ApiUnknownError.
                    val response = (t as ResponseException).response
                    val jsonError = response.call.body<ApiServiceJsonWithoutData>()
                    // A missing status code is reported as -1.
                    val statusCode = jsonError.statusCode
                    val error = jsonError.error
                    // Details are grouped by reason, so two details with reason "email" become one
                    // Bit24Error holding both messages. An empty list counts as no errors, and a
                    // null message becomes an empty string.
                    val errors = error?.errors?.takeIf { it.isNotEmpty() }
                        ?.groupBy { error -> error.reason }
                        ?.map { entry ->
                            Bit24Error(
                                field = entry.key,
                                messages = entry.value.map { errorDetail -> errorDetail.message ?: "" }
                            )
                        }
                    // A 400 that carries field errors is reported as a validation error (422)
                    ApiResult.ApiError(
                        status = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else (statusCode ?: -1),
                        message = (error?.message ?: ""),
                        code = error?.code,
                        errors = errors
                    )
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()


}
