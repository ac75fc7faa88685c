package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class SSORemoteDataSourceImpl(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val ssoApiService: SSOApiServiceImpl,
) {
    /**
     * Any Throwable, including the connectivity exception, is routed through handleApiException,
     * so this never throws and always returns a DataResult.
     */
    suspend fun logout(): DataResult<Nothing> {
        val result = try {
            // The connectivity check runs before the request so an offline device fails fast with
            // NetworkConnectionException instead of waiting on the network.
            if (!networkConnectionUtil.a()) {
                throw NetworkConnectionException()
            }
            // The second argument is null, so a success carries only the response data.
            ApiResult.ApiSuccess(ssoApiService.logout().data, null)
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    // The cast assumes only a ResponseException reaches this block; any other
                    // throwable, or a body that fails to parse, falls to the catch and yields
                    // ApiUnknownError.
                    val errorServiceJson = (throwable as ResponseException).response.call
                        .body<ApiServiceJsonWithoutData>()
                    val status = errorServiceJson.status
                    val error = errorServiceJson.error
                    // Details are grouped by field name, so several messages for one field become
                    // one Bit24Error; a null message becomes "". An empty or null details list
                    // leaves errors null rather than empty.
                    val errors = error?.details?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
                        ?.map { (key, details) -> Bit24Error(key, details.map { it.message ?: "" }) }
                    // A 400 response carrying field errors is reported as a validation error (422)
                    val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                    // A missing status becomes -1 and a missing message becomes "", so callers
                    // always get a non-null code and text.
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        return result.toDataResult()
    }

    suspend fun makeDefaultReferral(referral:String): DataResult<Message> {
        val result = try {
            if (!networkConnectionUtil.a()) {
                throw NetworkConnectionException()
            }
            ApiResult.ApiSuccess(
                ssoApiService.makeDefaultReferral(
                    referral
                ).data,
                null
            )
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    // Same error mapping as logout: a 400 with field errors is reported as 422.
                    val errorServiceJson = (throwable as ResponseException).response.call
                        .body<ApiServiceJsonWithoutData>()
                    val status = errorServiceJson.status
                    val error = errorServiceJson.error
                    val errors = error?.details?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
                        ?.map { (key, details) -> Bit24Error(key, details.map { it.message ?: "" }) }
                    // A 400 response carrying field errors is reported as a validation error (422)
                    val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                }catch (e:Exception){
                    ApiResult.ApiUnknownError
                }
            }
        }
        return result.toDataResult()
    }
}
