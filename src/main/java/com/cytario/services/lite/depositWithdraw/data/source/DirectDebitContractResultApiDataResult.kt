/*
 * Turns one direct debit contract result call into an ApiResult converted by toDataResult. Offline
 * use throws before the request. Success wraps the data and message, and failures go through
 * handleApiException with a block that builds an ApiError from the response status and error body.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitContractResultJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun directDebitContractResultApiDataResult(
	api: suspend () -> ApiLiteJson<DirectDebitContractResult, DirectDebitContractResultJson>,
	networkConnectionUtil: NetworkConnectionUtil
) = try {

	if (networkConnectionUtil.isConnected().not()) {
		throw NetworkConnectionException()
	}

	api()
		.run { ApiResult.ApiSuccess(data, message) }

} catch (e: Throwable) {

	handleApiException(e, networkConnectionUtil) {

		try {

			// A failed cast or a failed body parse throws here and yields ApiUnknownError.
			val body = (e as ResponseException).response.body<ApiLiteJsonWithoutData>()

			ApiResult.ApiError(
				code = e.response.status.value,
				message = body.message,
				textMessage = null,
				bit24ErrorList = body.errors?.takeIf { it.isNotEmpty() }
					?.map { (key, value) -> Bit24Error(key, value.map { it }) }
			)

		} catch (e: Exception) {
			ApiResult.ApiUnknownError
		} //try

	} //handleApiException {}

} //suspend
	.toDataResult()
