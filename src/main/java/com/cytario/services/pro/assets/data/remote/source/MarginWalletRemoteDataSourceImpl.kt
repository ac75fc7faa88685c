package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.pro.assets.data.remote.networking.api.margin.MarginWalletApiServiceImpl
import com.cytario.services.pro.assets.domain.entity.assetDetail.ActiveCandidateBonusResponse
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Every call here goes through getApiDataResult with the same networkConnectionUtil, so callers
 * always receive a DataResult from this class and never the raw API response type.
 */
class MarginWalletRemoteDataSourceImpl(
    private val apiService: MarginWalletApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    // Checks connectivity, runs the call and maps failures (including the server's error body) to a DataResult
    suspend fun getCommissionDetail(query: String): DataResult<CommissionDetails> =
        getApiDataResult(networkConnectionUtil) { apiService.getCommissionDetail(query) }

    /**
     * Takes no query and shares the same connectivity check and error mapping as
     * getCommissionDetail.
     */
    suspend fun getCandidateBonus(): DataResult<ActiveCandidateBonusResponse> =
        getApiDataResult(networkConnectionUtil) { apiService.getCandidateBonus() }
}
