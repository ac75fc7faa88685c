/*
 * Turns a lottery detail call into a DataResult. It checks connectivity, runs the supplied call
 * and wraps its data as a success. Any throwable goes to handleApiException, with
 * lotteryDetailErrorResult as the error builder. The resulting ApiResult is then converted.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryDataJson
import com.cytario.services.club.domain.club.entities.LotteryData
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun lotteryDetailApiDataResult(
    api: suspend () -> ApiServiceJson<LotteryData, LotteryDataJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<LotteryData> {
    val apiResult = try {
        // The offline exception is thrown inside the try, so being offline reaches the same catch
        // as a failed call and the API is never invoked.
        if (!networkConnectionUtil.isConnected) {
            throw NetworkConnectionException()
        }
        // Only the data field of the wrapper is kept in the success result.
        val result = api.invoke().data
        ApiResult.ApiSuccess(data = result)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            lotteryDetailErrorResult(e)
        }
    }
    return apiResult.toDataResult()
}
