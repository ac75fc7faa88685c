/*
 * Fetches the coin category list through a caller-supplied suspend call and returns the outcome as
 * a DataResult. Connectivity is checked first. A success keeps both data and message in an
 * ApiSuccess. Any throwable, the offline one included, goes to handleApiException with a
 * category-specific error mapper.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.core.data.remote.networking.model.CoinCategoryJson
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getCoinCategoryListApiResult(
    api: suspend () -> ApiLiteJson<LiteResponseList<CoinCategory>, ApiLiteListJson<CoinCategory, CoinCategoryJson>>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<LiteResponseList<CoinCategory>> {
    return try {
        // Throwing here sends the offline case down the same catch path as a failed request.
        if (!networkConnectionUtil.isNetworkAvailable()) throw NetworkConnectionException()
        val apiJson = api.invoke()
        ApiResult.ApiSuccess(apiJson.data, apiJson.message)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { e.toCoinCategoryListApiError() }
    }.toDataResult()
}
