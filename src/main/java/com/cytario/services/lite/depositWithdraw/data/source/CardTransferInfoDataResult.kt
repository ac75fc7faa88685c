/*
 * Runs a passed-in card transfer info call after a connectivity check, and turns both success and
 * failure into a DataResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.CardTransferInfoJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferInfo
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getCardTransferInfoDataResult(
    api: suspend () -> ApiLiteJson<CardTransferInfo, CardTransferInfoJson>,
    util: NetworkConnectionUtil
): DataResult<CardTransferInfo> {
    val apiResult = try {
        // Throwing here sends the offline case through the same handler as a failed call.
        if (!util.isConnected()) throw NetworkConnectionException()
        // The response's data and message become the success result.
        api().run { ApiResult.ApiSuccess(data, message) }
    } catch (exception: Throwable) {
        // The lambda hands the card transfer info parser to handleApiException for building the
        // error result.
        handleApiException(exception, util) { cardTransferInfoApiError(exception) }
    }
    return apiResult.toDataResult()
}
