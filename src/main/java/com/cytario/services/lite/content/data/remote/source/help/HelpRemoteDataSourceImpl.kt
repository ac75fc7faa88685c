/*
 * Fetches one page of help entries for a given type on the IO dispatcher and turns every outcome
 * into a DataResult. A connectivity check runs first, and when offline it throws
 * NetworkConnectionException so that failure takes the same catch path as call errors. Each thrown
 * error goes to handleApiException, whose lambda tries to read an HTTP error body into an ApiError
 * and falls back to ApiUnknownError.
 */
package com.cytario.services.lite.content.data.remote.source.help

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import javax.inject.Inject
import com.cytario.services.lite.content.data.remote.networking.api.help.HelpApiServiceImpl
import com.cytario.services.lite.content.domain.entity.help.Help
import com.cytario.services.lite.content.domain.entity.help.HelpType
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class HelpRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val json: Json,
    private val helpApiService: HelpApiServiceImpl,
) : HelpRemoteDataSource {

    suspend fun getHelps(type: HelpType, page: Int): DataResult<LiteResponseList<Help>> = withContext(Dispatchers.IO) {
        val result: ApiResult = try {
            if (networkConnectionUtil.isConnected()) {
                // The type is sent as its code and the page number is passed through unchanged.
                val response = helpApiService.getHelps(type.code, page)
                ApiResult.ApiSuccess(response.data, response.message)
            } else {
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            handleApiException(e, networkConnectionUtil) {
                try {
                    // For a failure that is not an HTTP response, this cast throws, and the catch
                    // below turns it into ApiUnknownError.
                    val httpException = e as ResponseException
                    val errorResponse = httpException.response.body<ApiLiteJsonWithoutData>()
                    // A null or empty errors map gives null reasons rather than an empty list;
                    // each key becomes a Bit24Error with that key's messages.
                    val reasons = errorResponse.errors?.takeIf { it.isNotEmpty() }?.map {
                        Bit24Error(it.key, it.value.map { message -> message })
                    }
                    ApiResult.ApiError(
                        httpException.response.status.value,
                        errorResponse.message, null, reasons,
                    )
                } catch (unknownException: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        // Success and error results both end here and are converted with the list type given
        // explicitly.
        return@withContext result.toDataResult<LiteResponseList<Help>>()
    }
}
