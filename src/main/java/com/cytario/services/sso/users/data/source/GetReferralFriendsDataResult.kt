/*
 * Wraps a referral-friends API call as a DataResult. It skips the call when there is no
 * connection, and returns the response data as a success. Thrown errors go to handleApiException
 * with a lambda that decodes the server's error body from a Ktor ResponseException into an
 * ApiError. Cast or parse failures in that lambda give ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralFriendsJson
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriends
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * The api lambda carries the page request, so this function does not know which page is fetched.
 */
suspend fun getReferralFriendsDataResult(
    api: suspend () -> ApiServiceJson<ReferralFriends, ReferralFriendsJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ReferralFriends> {
    val result: ApiResult<ReferralFriends> = try {
        // The offline check throws rather than returning, so the catch block below handles it
        // together with real network errors.
        if (networkConnectionUtil.isConnected().not()) throw NetworkConnectionException()
        val json: ApiServiceJson<ReferralFriends, ReferralFriendsJson> = api()
        ApiResult.ApiSuccess(json.data, null)
    } catch (e: Throwable) {
        // handleApiException receives every throwable, along with a lambda that builds an ApiError
        // from the server's error body.
        handleApiException(
            throwable = e,
            networkConnectionUtil = networkConnectionUtil,
            error = {
                try {
                    // A throwable of any other type fails this cast, and a body that does not
                    // parse as ApiServiceJsonWithoutData also throws; both are caught and give
                    // ApiUnknownError.
                    val exception = e as ResponseException
                    val call = exception.response.call
                    val apiServiceJsonWithoutData =
                        call.body<ApiServiceJsonWithoutData>()
                    val code = apiServiceJsonWithoutData.statusCode
                    val apiError = apiServiceJsonWithoutData.error
                    // Errors sharing a reason are merged; three errors with reasons "a", "a", "b"
                    // give two Bit24Error entries, the first with two messages. No errors at all
                    // gives null.
                    val details =
                        apiError?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                            ?.map { item ->
                                Bit24Error(
                                    code = item.key,
                                    messages = item.value.map { it.message.orEmpty() }
                                )
                            }
                    ApiResult.ApiError(
                        // a bad request carrying field details is reported as unprocessable content
                        code = if (code == 400 && !details.isNullOrEmpty()) {
                            // With code 400 and at least one detail, 422 is reported; a 400
                            // without details stays 400.
                            422
                        } else {
                            // A null status code is reported as -1.
                            code ?: -1

                        },
                        message = apiError?.message.orEmpty(),
                        label = apiError?.code,
                        details = details,
                    )
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        )
    }

    // Success or error, the ApiResult is converted into the DataResult returned to the caller.
    return result.toDataResult()
}
