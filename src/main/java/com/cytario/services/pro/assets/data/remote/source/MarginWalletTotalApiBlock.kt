/*
 * Fetches the margin wallet total through an injected suspend call and turns the outcome into a
 * DataResult. The connection check runs first, so an offline device never reaches the call. Every
 * throwable, including the one raised for no connection, goes to handleApiException together with
 * a lambda that builds the error result with MarginWalletTotalErrorMapper.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.margin.MarginWalletTotalJson
import com.cytario.services.pro.assets.domain.entity.margin.MarginWalletTotal
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

class MarginWalletTotalApiBlock(
    private val api: suspend () -> ApiServiceJson<MarginWalletTotal, MarginWalletTotalJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {

    suspend operator fun invoke(): DataResult<MarginWalletTotal> {
        val apiResult: ApiResult = try {
            if (networkConnectionUtil.isNetworkConnected()) {
                val response = api()
                val data = response.data
                // Only the response's data field is kept, and the second argument is passed as
                // null.
                ApiResult.ApiSuccess(data, null)
            } else {
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                // The mapper reads the error body from this same caught throwable.
                MarginWalletTotalErrorMapper(throwable).invoke()
            }
        }
        return apiResult.toDataResult()
    }
}
