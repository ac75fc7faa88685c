/*
 * Turns one paged account-activity call into a DataResult: the connectivity check and the call
 * share one try, success becomes ApiSuccess, and any throwable goes to handleApiException with a
 * lambda that parses the error body into an ApiError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.PaginationJson
import com.cytario.services.sso.users.data.remote.networking.model.AccountActivityJson
import com.cytario.services.sso.users.domain.entity.AccountActivity
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Runs [api] after a network check and maps its response or failure to a [DataResult].
 *
 * @param api Suspend lambda that performs the actual HTTP request via [SSORemoteDataSourceImpl.requestAccountActivities].
 * @param networkConnectionUtil Used to check network availability before making the request.
 */
internal suspend fun getAccountActivitiesResult(
    api: suspend () -> ApiServiceJson<
        Pagination<AccountActivity>, PaginationJson<AccountActivity, AccountActivityJson>
    >,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Pagination<AccountActivity>> {
    val apiResult: ApiResult<Pagination<AccountActivity>> = try {
        // Going offline is thrown, not returned, so it takes the same catch path as request
        // failures.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        val result = api()
        ApiResult.ApiSuccess(result.data, null)
    } catch (e: Throwable) {
        // The lambda captures e; whether and when it runs is decided by handleApiException.
        handleApiException(e, networkConnectionUtil, errorResult = {
            try {
                // A throwable that is not a ResponseException fails this cast, and an unreadable
                // body throws while parsing; both end in the inner catch.
                val body = (e as ResponseException).response.call
                    .body<ApiServiceJsonWithoutData>()
                val statusCode = body.statusCode
                val errorDetails = body.error
                // One Bit24Error per propertyName, null messages becoming empty strings; an empty
                // list gives null. Two email details and one name detail give two entries.
                val validationErrors = errorDetails?.details
                    ?.takeIf { it.isNotEmpty() }
                    ?.groupBy(ApiErrorDetailServiceJson::propertyName)
                    ?.map { (propertyName, details) ->
                        Bit24Error(
                            propertyName = propertyName,
                            messages = details.map { it.message.orEmpty() }
                        )
                    }
                val isValidationError = statusCode == 400 && !validationErrors.isNullOrEmpty()
                // A 400 with validation errors is reported as 422; otherwise the body's status is
                // kept, or -1 when absent.
                ApiResult.ApiError(
                    if (isValidationError) 422 else statusCode ?: -1,
                    errorDetails?.message.orEmpty(),
                    errorDetails?.title,
                    validationErrors
                )
            } catch (ignored: Exception) {
                // Any failure while reading the error body becomes the generic unknown error.
                ApiResult.ApiUnknownError
            }
        })
    }
    // Both the success and the error branch converge here into the caller's DataResult.
    return apiResult.toDataResult()
}
