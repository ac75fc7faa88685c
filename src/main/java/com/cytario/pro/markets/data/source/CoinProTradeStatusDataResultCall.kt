/*
 * Fetches the coin trade status and always returns a DataResult. A connectivity check runs first,
 * then the supplied api lambda. Any throwable becomes an ApiResult before the final conversion.
 */
package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.pro.markets.data.remote.networking.model.AvailableMarketsJson
import com.cytario.pro.markets.domain.entity.CoinProTradeStatus
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

class CoinProTradeStatusDataResultCall(private val api: suspend ()-> ApiServiceJson<CoinProTradeStatus, AvailableMarketsJson>, private val networkConnectionUtil: NetworkConnectionUtil) {
    suspend operator fun CoroutineScope.invoke() : DataResult<CoinProTradeStatus> {
        val result: ApiResult = try {
            // Throwing here, not returning early, sends the offline case through the same catch
            // path as request failures.
            if (!networkConnectionUtil.isConnected()){
                throw NetworkConnectionException()
            }
            ApiResult.ApiSuccess(api().data, null)
        } catch (e: Throwable) {
            // Every failure goes to handleApiException, the offline one included.
            // CoinProTradeStatusErrorHandler is only the lambda passed in, so it runs only if that
            // call invokes it.
            e.handleApiException(networkConnectionUtil) { CoinProTradeStatusErrorHandler(e)() }
        }
        return result.toDataResult()
    }

}
