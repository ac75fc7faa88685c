/*
 * Fetches the anti-phishing phrase through the api lambda and folds the outcome into a DataResult:
 * success keeps the response's data, while a no-connection error or a failed request goes to
 * handleApiException, whose errorResult lambda rebuilds a typed ApiError from the error response
 * body.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Runs [api] after a network check and maps its response or failure to a [DataResult].
 *
 * @param api Suspend lambda that performs the actual HTTP request via [requestAntiPhishingPhrase].
 * @param networkConnectionUtil Used to check network availability before making the request.
 */
internal suspend fun getAntiPhishingPhraseResult(
    api: suspend () -> ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<AntiPhishingPhrase> {
    // Each branch of the try expression produces the ApiResult converted at the end.
    val apiResult: ApiResult<AntiPhishingPhrase> = try {
        // Throwing here sends the offline case through handleApiException like other failures.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        val result = api()
        ApiResult.ApiSuccess(result.data, null)
    } catch (e: Throwable) {
        // Whether the lambda below is used is up to handleApiException; it relies on e carrying an
        // HTTP response.
        handleApiException(e, networkConnectionUtil, errorResult = {
            try {
                // A non-ResponseException or a body that does not parse throws, and the inner
                // catch absorbs it.
                val body = (e as ResponseException).response.call
                    .body<ApiServiceJsonWithoutData>()
                val statusCode = body.statusCode
                val errorDetails = body.error
                // Groups details by property, keeping each property's messages in order; for
                // example three details over two properties yield two Bit24Error entries, and no
                // details yields null.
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
                // Status 400 plus validation errors maps to 422; a missing status maps to -1.
                ApiResult.ApiError(
                    if (isValidationError) 422 else statusCode ?: -1,
                    errorDetails?.message.orEmpty(),
                    errorDetails?.title,
                    validationErrors
                )
            } catch (ignored: Exception) {
                // A body that cannot be read this way yields ApiUnknownError instead.
                ApiResult.ApiUnknownError
            }
        })
    }
    return apiResult.toDataResult()
}
