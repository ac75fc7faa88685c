/*
 * Wraps a suspend API call for the direct debit contract list in an ApiResult, then converts that
 * result with toDataResult. The connection is checked first. On success the response's data and
 * message go into ApiSuccess. Every thrown Throwable is handed to handleApiException together with
 * a block that builds an ApiError from the HTTP error body.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitContractJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun directDebitContractListApiDataResult(
	api: suspend () -> ApiLiteJson<LiteResponseList<DirectDebitContract>, ApiLiteListJson<DirectDebitContract, DirectDebitContractJson>>,
	networkConnectionUtil: NetworkConnectionUtil
) = try {

	// This check runs before the request, so no call is made while offline, and the exception
	// reaches the catch below like any other failure.
	if (networkConnectionUtil.isConnected().not()) {
		throw NetworkConnectionException()
	}

	api()
		.run { ApiResult.ApiSuccess(data, message) }

} catch (e: Throwable) {

	handleApiException(e, networkConnectionUtil) {

		try {

			// If e is not a ResponseException, the cast throws; a body that cannot be parsed also
			// throws. Both cases end in ApiUnknownError.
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

} // suspend
	.toDataResult()
