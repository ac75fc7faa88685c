/*
 * Runs a ban-details request and turns its outcome into a DataResult. A missing connection or any
 * throwable from the call goes to handleApiException, along with a lambda that reads the failed
 * response body and maps its status code and field errors into an ApiResult.ApiError. A success
 * keeps only the decoded data. Both branches end in toDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiErrorServiceJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.data.remote.networking.model.UserBanDetailsJson
import com.cytario.services.sso.users.domain.entity.UserBanDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun banIssuerDetailsApiDataResult(
    api: suspend () -> ApiServiceJson<UserBanDetails, UserBanDetailsJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<UserBanDetails> {
    val apiResult = try {
        // The connection check throws inside the try, so offline cases reach the same catch as
        // request failures.
        if (!networkConnectionUtil.isConnected())
            throw NetworkConnectionException()
        api().let {
            ApiResult.ApiSuccess(
                data = it.data,
                rawData = null
            )
        }
    } catch (e: Throwable) {
        handleApiException(
            e, networkConnectionUtil
        ) {
            try {
                // Anything other than a ResponseException fails this cast, and that failure or an
                // unreadable body falls through to ApiUnknownError below.
                val response = (e as ResponseException).response
                val rawData = response.body<ApiServiceJsonWithoutData>()
                val status = rawData.statusCode
                val error: ApiErrorServiceJson? = rawData.error
                val errorDetails: List<ApiErrorDetailServiceJson>? = error?.errors?.takeIf { it.isNotEmpty() }


                // A bad request carrying field errors is reported as a validation failure
                val customStatusCode = if (status == 400 && !errorDetails.isNullOrEmpty()){
                    // For example, a status of 400 with two details gives 422. A status of 400
                    // with an empty list stays 400, because takeIf turned the list into null. A
                    // missing status gives -1.
                    422
                }else {status ?: -1}

                var errors: List<Bit24Error>? = null

                if (errorDetails != null) {
                    val errorsGroup = mutableMapOf<String?, MutableList<ApiErrorDetailServiceJson>>()
                    errorDetails.forEach {
                        // Details are grouped by reason in first-seen order, and a null reason
                        // forms its own group. The reasons email, email, name give two Bit24Error
                        // entries, with email holding two messages.
                        errorsGroup.getOrPut(it.reason) { mutableListOf() }.add(it)
                    }

                    errors = errorsGroup.map {
                        Bit24Error(
                            param = it.key,
                            errors = it.value.map { it.message ?: "" }
                        )
                    }
                }

                ApiResult.ApiError(
                    statusCode = customStatusCode,
                    message = error?.message ?: "",
                    apiCode = error?.code,
                    errors = errors
                )
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }

    return apiResult.toDataResult()
}
