/*
 * Runs a suspend API call returning a ResponseList of AddressBook after checking connectivity,
 * wraps data and message as ApiSuccess, passes any throwable to handleApiException with a fallback
 * block that decodes the error body into ApiError, and converts the result with toDataResult.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.ResponseList
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.addressBook.data.remote.networking.model.ResponseListJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun getAddressBookDataApiDataResult(
    api: suspend () -> ApiLiteJson<ResponseList<AddressBook>, ResponseListJson<AddressBook>>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ResponseList<AddressBook>> {
    return try {
        // A missing connection is thrown rather than returned, so it reaches handleApiException
        // like any other failure and api() is never called.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val modelJson = api()
        ApiResult.ApiSuccess(modelJson.data, modelJson.message)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            try {
                val response = (e as ResponseException).response
                // The error body is decoded as ApiLiteJsonWithoutData; if decoding throws, the
                // inner catch returns ApiUnknownError instead.
                val modelJson = response.call.body<ApiLiteJsonWithoutData>()
                // errorCode takes the HTTP status number, for example 422, and userCredit is
                // always null here.
                ApiResult.ApiError(
                    errorCode = response.status.value,
                    message = modelJson.message,
                    userCredit = null,
                    errors = modelJson.errors?.takeIf { it.isNotEmpty() }?.map {
                        Bit24Error(
                            key = it.key,
                            value = it.value.toList(),
                        )
                    }
                )
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
