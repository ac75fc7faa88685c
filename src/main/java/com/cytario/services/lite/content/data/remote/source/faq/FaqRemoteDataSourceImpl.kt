/*
 * Fetches the FAQ list from the remote API. The single suspend call passes the API request as a
 * lambda, so getApiResult runs it alongside the connectivity utility. The outcome is then
 * converted into a data result typed as a list response of Faq.
 */
package com.cytario.services.lite.content.data.remote.source.faq

import com.cytario.data.remote.lite.getApiResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.content.domain.entity.faq.Faq
import com.cytario.services.lite.content.data.remote.networking.api.faq.FaqApiServiceImpl
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

class FaqRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val apiService: FaqApiServiceImpl,
) : FaqRemoteDataSource {

    // Fails with NetworkConnectionException when offline; HTTP errors are mapped to ApiResult.ApiError
    suspend fun getFaqs() = getApiResult(
        networkConnectionUtil,
        { apiService.getFaqs() }
    ).toDataResult<LiteResponseList<Faq>>()

}
